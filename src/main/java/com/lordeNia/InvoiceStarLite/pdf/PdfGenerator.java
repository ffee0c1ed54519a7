/*
 * Builds each page in one pass: it loads the currency symbol, paints the chosen template under the
 * page, then adds the company block, document heading, client, a four-column line table, totals,
 * payments and the signature image, in that order. Document type, from 0 to 3, picks the file
 * name, label and title from three parallel arrays.
 */
package com.lordeNia.InvoiceStarLite.pdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;
import com.lordeNia.InvoiceStarLite.model.Payment;
import com.lordeNia.InvoiceStarLite.model.TaxType;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Prints a document on the chosen template as an A4 PDF, with the company, the client, the
 * lines, the totals, the payments and the signature.
 */
public class PdfGenerator {

	// File names and labels by document type 0 to 3
	private static final String[] FILE_NAMES = { "factura", "nota_credito", "presupuesto", "orden_compra" };
	/**
	 * Indexed by invoice.getType(), like FILE_NAMES and TITLES, so all three arrays must keep the
	 * same order and length.
	 */
	private static final int[] LABELS = { R.string.plantilla_etiqueta_factura, R.string.plantilla_etiqueta_nota_credito,
			R.string.plantilla_etiqueta_presupuesto, R.string.plantilla_etiqueta_orden_compra };
	private static final int[] TITLES = { R.string.plantilla_titulo_factura, R.string.plantilla_titulo_nota_credito,
			R.string.plantilla_titulo_presupuesto, R.string.plantilla_titulo_orden_compra };

	private final Context context;
	private final SharedPreferences prefs;
	private final Font font = new Font(Font.HELVETICA, 10);
	private final Font bold = new Font(Font.HELVETICA, 10, Font.BOLD);
	/**
	 * Set at the start of each generate call; amount reads it, so amount is only meaningful once
	 * generate has loaded it.
	 */
	private String symbol;

	public PdfGenerator(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	private String text(int id) {
		return context.getString(id);
	}

	private String amount(double value) {
		// Rounds to cents before formatting, for example 12.345 gives Math.round(1234.5) = 1235,
		// then 12.35, printed as the symbol, a space and "12.35"; String.format uses the default
		// locale, so the decimal separator may differ.
		return symbol + " " + String.format("%.2f", Math.round(value * 100) / 100D);
	}

	private void line(Document document, String text, Font f, int alignment) {
		Paragraph paragraph = new Paragraph(text, f);
		paragraph.setAlignment(alignment);
		document.add(paragraph);
	}

	// Adds the preferences that hold text, one line each
	private void lines(Document document, String... keys) {
		for (String key : keys) {
			// A missing key returns the empty default and is skipped, so unset company fields
			// leave no blank line.
			String value = prefs.getString(key, "");
			if (value.length() > 0)
				line(document, value, font, Element.ALIGN_LEFT);
		}
	}

	// The product's barcode when it has one, else its id; blank for a typed line
	private String code(InvoiceLine invoiceLine) {
		// A product id of 0 or less means a typed line, so no product lookup is made.
		Article product = invoiceLine.getProductId() > 0
				? DaoProvider.getInstance(context).getProductDao().getById(invoiceLine.getProductId()) : null;
		if (product == null)
			return "";
		return product.getCode() != null ? product.getCode().toString() : Integer.toString(product.getIdValue());
	}

	/**
	 * Writes the document's PDF, replacing an earlier one of the same document, and returns its
	 * path.
	 */
	public String generate(Invoice invoice) {
		// The preference holds the index into the symbol array as text; the default "0" picks the
		// first symbol.
		symbol = context.getResources().getStringArray(R.array.simbolos_monedas)[Integer
				.parseInt(prefs.getString("documentacion_moneda", "0"))];
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		File dir = new File(Environment.getExternalStorageDirectory(), "Facturas");
		dir.mkdirs();
		// For example, type 0 and number 15 give "factura_15.pdf"; FileOutputStream truncates an
		// existing file, so regenerating the same document replaces it.
		File file = new File(dir, FILE_NAMES[invoice.getType()] + "_" + invoice.getNumber() + ".pdf");
		Document document = new Document(PageSize.A4);

		try {
			// The writer must be bound to the document before open, so everything added afterwards
			// goes into this file.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			document.open();

			// Template behind the text, across the page
			Image template = Image.getInstance(context.getResources()
					.openRawResource(prefs.getInt("template_documentacion", R.raw.plantilla_1)).readAllBytes());
			// Stretched to the full A4 size and placed at the bottom-left corner; the
			// under-content layer keeps it behind all text.
			template.scaleAbsolute(PageSize.A4.getWidth(), PageSize.A4.getHeight());
			template.setAbsolutePosition(0, 0);
			writer.getDirectContentUnder().addImage(template);

			// Company
			String logo = prefs.getString("empresa_logo", null);
			// The logo is a file path saved in preferences; a path that no longer exists is
			// skipped instead of failing.
			if (logo != null && new File(logo).exists()) {
				Image image = Image.getInstance(logo);
				image.scaleToFit(120, 60);
				document.add(image);
			}
			line(document, prefs.getString("empresa_nombre", text(R.string.nombre_empresa_por_defecto)),
					new Font(Font.HELVETICA, 14, Font.BOLD), Element.ALIGN_LEFT);
			lines(document, "empresa_direccion1", "empresa_direccion2", "empresa_direccion3", "empresa_telefono",
					"empresa_movil", "empresa_fax", "empresa_mail", "empresa_web", "empresa_rut",
					"impuestos_registroimpositiva");

			// Document
			line(document, text(LABELS[invoice.getType()]), new Font(Font.HELVETICA, 18, Font.BOLD),
					Element.ALIGN_RIGHT);
			line(document, text(TITLES[invoice.getType()]) + " " + invoice.getNumber(), bold, Element.ALIGN_RIGHT);
			line(document, text(R.string.plantilla_titulo_fecha) + ": " + sdf.format(invoice.getDate()), font,
					Element.ALIGN_RIGHT);
			line(document, text(R.string.plantilla_titulo_termino) + ": " + invoice.getPaymentTerm() + " "
					+ text(R.string.plantilla_dias), font, Element.ALIGN_RIGHT);

			Customer customer = invoice.getCustomer();
			line(document, text(R.string.plantilla_titulo_cliente), bold, Element.ALIGN_LEFT);
			// With no customer, only the client heading is printed.
			if (customer != null) {
				for (String value : new String[] { customer.getName(), customer.getAddress1(), customer.getAddress2(),
						customer.getAddress3() }) {
					if (value != null && value.length() > 0)
						line(document, value, font, Element.ALIGN_LEFT);
				}
			}

			// Lines
			PdfPTable table = new PdfPTable(new float[] { 2, 6, 2, 2 });
			table.setWidthPercentage(100);
			table.setSpacingBefore(12);
			table.setSpacingAfter(12);
			for (int id : new int[] { R.string.plantilla_titulo_codigo, R.string.plantilla_titulo_descripcion,
					R.string.plantilla_titulo_cantidad, R.string.plantilla_titulo_importe })
				table.addCell(new Paragraph(text(id), bold));
			// Cells fill rows left to right, so each line must add exactly four cells to stay
			// aligned under the header row.
			for (InvoiceLine invoiceLine : invoice.getLines()) {
				table.addCell(new Paragraph(code(invoiceLine), font));
				table.addCell(new Paragraph(invoiceLine.getDescription(), font));
				table.addCell(new Paragraph(Double.toString(invoiceLine.getQuantity()), font));
				// The line total is computed here, for example quantity 3 at unit price 2.5 prints
				// as 7.50.
				table.addCell(new Paragraph(amount(invoiceLine.getQuantity() * invoiceLine.getUnitPrice()), font));
			}
			document.add(table);

			// Totals
			line(document, text(R.string.plantilla_titulo_subtotal) + ": " + amount(invoice.getSubtotal()), font,
					Element.ALIGN_RIGHT);
			for (Pair<TaxType, Double> tax : invoice.getTaxEntries())
				line(document, tax.first.getName() + " " + tax.second + "%: " + amount(invoice.calculateTax(tax)),
						font, Element.ALIGN_RIGHT);
			// Total is subtotal plus all taxes, for example 100 plus a 22% tax of 22 gives 122.00.
			line(document, text(R.string.plantilla_titulo_total) + ": "
					+ amount(invoice.getSubtotal() + invoice.getTaxAmount()), bold, Element.ALIGN_RIGHT);

			// Payments
			if (!invoice.getPayments().isEmpty()) {
				line(document, text(R.string.plantilla_titulo_pago), bold, Element.ALIGN_LEFT);
				for (Payment payment : invoice.getPayments())
					line(document, text(R.string.plantilla_titulo_fecha_pago) + ": " + sdf.format(payment.getDate())
							+ "  " + text(R.string.plantilla_titulo_monto_pago) + ": " + amount(payment.getAmount()),
							font, Element.ALIGN_LEFT);
				line(document, text(R.string.plantilla_titulo_total_pago) + ": " + amount(invoice.getPaidTotal()),
						bold, Element.ALIGN_LEFT);
			}

			// Signature
			if (invoice.getSignature() != null && invoice.getSignature().length() > 0) {
				// Signatures live in the private "Firmas" directory, the same one
				// InvoiceSqliteDao.delete removes them from; a missing file is skipped.
				File signature = new File(context.getDir("Firmas", Context.MODE_PRIVATE), invoice.getSignature());
				if (signature.exists()) {
					Image image = Image.getInstance(signature.getAbsolutePath());
					image.scaleToFit(150, 75);
					document.add(image);
					line(document, text(R.string.plantilla_nota_firma), font, Element.ALIGN_LEFT);
				}
			}
		} catch (IOException e) {
			// Image and file errors surface as an unchecked exception with the cause attached;
			// finally still closes the document.
			throw new IllegalStateException("No se pudo generar el PDF", e);
		} finally {
			document.close();
		}
		// Returned only after close has flushed the PDF to disk.
		return file.getAbsolutePath();
	}

}
