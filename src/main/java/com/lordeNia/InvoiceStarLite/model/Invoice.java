/*
 * Models one invoice document with its lines, payments and applied taxes, and computes the
 * subtotal, tax, total and paid amounts from them. The subtotal sums quantity times unit price
 * over all lines. Taxes are stored as pairs of a TaxType and a percentage and applied in
 * PairComparator order, so cascading taxes come first and each one's base includes the taxes
 * before it. getDescription combines these totals with the customer name and a currency symbol
 * read from shared preferences through the held Context.
 */
package com.lordeNia.InvoiceStarLite.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.lordeNia.InvoiceStarLite.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Invoice extends Item {
    private int id;
    /**
     * Kept separate from customer; getDescription reads only customer, so setting one does not set
     * the other.
     */
    private int clientId;
    private int number;
    /**
     * Plain int document kind, the value InvoiceDao.getByTypeAndYear lists documents by.
     */
    private int type;
    private Date date;
    private int paymentTerm;
    private Customer customer;
    private String signature;
    private List<InvoiceLine> lines = new LinkedList<InvoiceLine>();
    private List<Payment> payments = new LinkedList<Payment>();
    /**
     * Each pair holds a tax type and the percentage applied, such as 16.0 for 16%. Both tax
     * computations sort this list in place.
     */
    private List<Pair<TaxType, Double>> taxEntries = new LinkedList<Pair<TaxType, Double>>();
    private boolean paid;
    private boolean sent;
    private Context context;

    public Invoice(Context context) {
        this.context = context;
    }

    /**
     * Rounds half up to two decimals: 3.14159 gives 314.159, which rounds to 314 and then becomes
     * 3.14.
     */
    private double roundToCents(double d) {
        return(Math.round(100 * d) / 100D);
    }

    /**
     * For a type with taxable 0, the base is the plain subtotal. Otherwise the sorted entries are
     * walked, and each cascading entry before the match raises the base by its rate. Example:
     * subtotal 100 with cascading A (priority 1, 10) and B (priority 2, 5); for B the base goes
     * from 100 to 110, giving 5.5. A cascading type whose id is not among the entries finds no
     * match and yields 0.
     */
    public double calculateTax(Pair pair) {
        double tax = 0;
        TaxType currentTaxType = (TaxType) pair.first;
        if (currentTaxType.getTaxable() == 0) {
            tax = getSubtotal() * (((Double) pair.second).doubleValue() / 100);
        } else {
            double taxableBase = getSubtotal();
            // Sorting reorders taxEntries itself, so the order seen through getTaxEntries changes
            // after this call.
            Collections.sort(taxEntries, new PairComparator());
            for (Iterator iterator = taxEntries.iterator(); iterator
                    .hasNext(); ) {
                Pair pair2 = (Pair) iterator.next();
                TaxType tt2 = (TaxType) pair2.first;
                if (currentTaxType.getIdValue() == tt2.getIdValue()) {
                    tax = taxableBase * (((Double) pair2.second).doubleValue()
                            / 100);
                    break;
                } else if (tt2.getTaxable() == 1) {
                    taxableBase += taxableBase
                            * (((Double) pair2.second).doubleValue() / 100);
                }
            }
        }
        return(tax);
    }

    @Override
    public String getTitle() {
        // Number 12 gives "[12] " followed by the date as day/month/year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return("[" + getNumber() + "] " + sdf.format(getDate()));
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void addLine(InvoiceLine line) {
        lines.add(line);
    }

    public void addPayment(Payment payment) {
        payments.add(payment);
    }

    public void addTax(TaxType tt, double amount) {
        taxEntries.add(new Pair(tt, Double.valueOf(amount)));
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        String currencyPos = prefs.getString(
                "documentacion_moneda", "0");
        String[] currencies = context.getResources().getStringArray(
                R.array.simbolos_monedas);
        String symbol = currencies[Integer.parseInt(currencyPos)];

        // The name line is left out when no Customer object is attached, even if clientId is set.
        if (customer != null) {
            sb.append(customer.getName()).append("\n");
        }
        sb.append(context.getText(R.string.formulario_factura_sumario_total))
                .append(" ");
        sb.append(symbol);
        // The shown total is the subtotal plus all taxes, rounded only here; the paid part sums
        // every payment.
        sb.append(roundToCents(getSubtotal() + getTaxAmount()));
        sb.append(" - ");
        sb.append(context
                .getText(R.string.formulario_factura_sumario_saldadado));
        sb.append(" ").append(symbol);
        sb.append(roundToCents(getPaymentsSum()));

        return(sb.toString());
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getId() {
        return(id);
    }

    public void setPaymentTerm(int paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSubtotal() {
        double subtotal = 0;
        Iterator it = lines.iterator();

        while (it.hasNext()) {
            InvoiceLine element = (InvoiceLine) it.next();
            // Lines are not rounded individually; an empty list gives 0.
            subtotal += element.getQuantity() * element.getUnitPrice();
        }
        return(subtotal);
    }

    public double getPaidTotal() {
        double ret = 0;
        Iterator it = payments.iterator();

        while (it.hasNext()) {
            Payment p = (Payment) it.next();
            ret += p.getAmount();
        }
        return(ret);
    }

    /**
     * Entries are walked in comparator order, cascading ones first. A cascading entry's base is
     * the subtotal plus all tax so far, and the others use the plain subtotal. Example: subtotal
     * 100 with cascading 10% then 5%, then non-cascading 16%, gives 10, then 110 × 5% = 5.5, then
     * 16, for 31.5 in all.
     */
    public double getTaxAmount() {
        double tax = 0;
        Collections.sort(taxEntries, new PairComparator());
        for (Iterator iterator = taxEntries.iterator(); iterator.hasNext(); ) {
            Pair pair = (Pair) iterator.next();
            if (((TaxType) pair.first).getTaxable() == 1) {
                double taxableBase = getSubtotal() + tax;
                tax += taxableBase * ((Double) pair.second / 100);
            } else {
                double taxableBase = getSubtotal();
                tax += taxableBase * ((Double) pair.second / 100);
            }
        }
        return(tax);
    }

    public String getSignature() {
        return(signature);
    }

    public int getClientId() {
        return(clientId);
    }

    public int getNumber() {
        return(number);
    }

    public int getType() {
        return(type);
    }

    public Date getDate() {
        return(date);
    }

    public int getPaymentTerm() {
        return(paymentTerm);
    }

    /**
     * Returns the list itself, so lines added through it count in getSubtotal.
     */
    public List<InvoiceLine> getLines() {
        return(lines);
    }

    public List<Payment> getPayments() {
        return(payments);
    }

    /**
     * Builds a new list of the tax types in the current entry order, without their percentages.
     */
    public List getTaxTypes() {
        List types = new LinkedList();
        Iterator it = taxEntries.iterator();

        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            types.add(pair.first);
        }
        return(types);
    }

    /**
     * Returns the live list, whose order changes whenever a tax computation sorts it.
     */
    public List<Pair<TaxType, Double>> getTaxEntries() {
        return(taxEntries);
    }

    public boolean isPaid() {
        return(paid);
    }

    public boolean isSent() {
        return(sent);
    }

    public int getKey() {
        return(this.id);
    }

    /**
     * After this call, getTaxAmount returns 0 until taxes are added again.
     */
    public void clearTaxes() {
        taxEntries.clear();
    }

    /**
     * Same sum as getPaidTotal but boxed; getDescription uses this one.
     */
    public Double getPaymentsSum() {
        Double ret = 0.0;
        Iterator it = payments.iterator();

        while (it.hasNext()) {
            Payment p = (Payment) it.next();
            ret += p.getAmount();
        }
        return(ret);
    }

    public Customer getCustomer() {
        return(customer);
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

}
