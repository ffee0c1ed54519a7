/*
 * Orders tax pairs by their TaxType alone through TaxTypeComparator, ignoring the Double each pair
 * carries.
 */
package com.lordeNia.InvoiceStarLite.model;

import android.util.Pair;

import java.util.Comparator;

public class PairComparator implements Comparator {
    public int compareTaxPairs(Pair pair1, Pair pair2) {
        TaxTypeComparator comp = new TaxTypeComparator();
        return(comp.compareTaxTypes((TaxType) pair1.first,
                (TaxType) pair2.first));
    }

    public int compare(Object arg0, Object arg1) {
        return(compareTaxPairs((Pair) arg0, (Pair) arg1));
    }

}
