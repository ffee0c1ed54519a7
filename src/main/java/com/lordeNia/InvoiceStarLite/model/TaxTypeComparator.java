package com.lordeNia.InvoiceStarLite.model;

import java.util.Comparator;

/**
 * Esta clase implementa el algoritmo para el ordenamiento de impuestos.
 * Utilizamos la siguiente lógica: 
 * 1.- Primero los impuestos acumulables, ordenados por prioridad ascendente.
 * 2.- Después los impuestos no acumulables, por orden de inserción (ID).
 */
public class TaxTypeComparator implements Comparator {
    /**
     * Returns -1, 0 or 1. Cascading types come first, by ascending priority, and then the others
     * by ascending id. Example: priorities 2 and 5 give -1.
     */
    public int compareTaxTypes(TaxType tt1, TaxType tt2) {
        // The default -1 covers tt1 cascading while tt2 is non-cascading or has a higher priority.
        int diff = -1;
        if (tt1.getTaxable() == 1) {
            if ((tt2.getTaxable() == 1)
                    && (tt1.getPriority() >= tt2.getPriority())) {
                diff = tt1.getPriority() > tt2.getPriority() ? 1 : 0;
            }
        } else if (tt2.getTaxable() == 1) {
            diff = 1;
        } else {
            diff = tt1.getIdValue() >= tt2.getIdValue()
                    ? (tt1.getIdValue() > tt2.getIdValue() ? 1 : 0) : -1;
        }
        return(diff);
    }

    public int compare(Object arg0, Object arg1) {
        return(compareTaxTypes((TaxType) arg0, (TaxType) arg1));
    }

}
