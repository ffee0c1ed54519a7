/*
 * Checks invoice totals and the order of tax types, using invoices and types built in memory
 * without the database. Plain taxes are charged on the subtotal. Types with taxable set to 1 are
 * charged in priority order, each on the subtotal plus the cascading taxes before it.
 */
package com.lordeNia.InvoiceStarLite.model;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTotalsTest {

    /**
     * Builds a tax type without a rate; each invoice gives the rate through addTax.
     */
    private TaxType tax(int id, String name, int taxable, int priority) {
        TaxType type = new TaxType();
        type.setId(id);
        type.setName(name);
        type.setTaxable(taxable);
        type.setPriority(priority);
        return type;
    }

    @Test
    public void plainTaxesUseTheSubtotalAndCascadingOnesAddUpInPriorityOrder() {
        Invoice invoice = new Invoice(RuntimeEnvironment.getApplication());
        InvoiceLine line = new InvoiceLine();
        line.setQuantity(4);
        line.setUnitPrice(25);
        invoice.addLine(line);
        TaxType vat = tax(1, "IVA", 0, 0);
        TaxType second = tax(2, "B", 1, 2);
        TaxType first = tax(3, "A", 1, 1);
        // Worked out: the subtotal is 4 × 25 = 100; A (priority 1) is 10% of 100 = 10; B is 5% of
        // 110 = 5.5; IVA is 16% of 100 = 16; the tax total is 31.5.
        invoice.addTax(vat, 16);
        invoice.addTax(second, 5);
        invoice.addTax(first, 10);

        assertEquals(100, invoice.getSubtotal(), 1e-9);
        assertEquals(31.5, invoice.getTaxAmount(), 1e-9);
        List<Pair<TaxType, Double>> entries = invoice.getTaxEntries();
        // The entries follow the same order as the types, A, B, IVA, whatever order they were
        // added in.
        assertEquals(Arrays.asList(first, second, vat), invoice.getTaxTypes());
        assertEquals(10, invoice.calculateTax(entries.get(0)), 1e-9);
        assertEquals(5.5, invoice.calculateTax(entries.get(1)), 1e-9);
        assertEquals(16, invoice.calculateTax(entries.get(2)), 1e-9);

        Payment payment = new Payment();
        payment.setAmount(50);
        invoice.addPayment(payment);
        // The total of 131.5 is the subtotal plus the taxes; the paid figure is the payment's
        // amount.
        assertEquals("Total: $131.5 - Pagado: $50.0", invoice.getDescription());
    }

    @Test
    public void comparatorPutsCascadingTypesFirstByPriorityThenTheOthersById() {
        TaxType plain2 = tax(2, "P2", 0, 9);
        TaxType plain1 = tax(1, "P1", 0, 0);
        TaxType cascade2 = tax(5, "C2", 1, 2);
        TaxType cascade1 = tax(6, "C1", 1, 1);
        List<TaxType> types = new ArrayList<TaxType>(Arrays.asList(plain2, cascade2, plain1, cascade1));
        Collections.sort(types, new TaxTypeComparator());
        // P2 has priority 9 yet sorts after P1, because types that do not cascade are ordered by
        // id only.
        assertEquals(Arrays.asList(cascade1, cascade2, plain1, plain2), types);
        // Two cascading types of equal priority compare equal even when their ids differ.
        assertEquals(0, new TaxTypeComparator().compareTaxTypes(cascade1, tax(7, "C3", 1, 1)));
    }
}
