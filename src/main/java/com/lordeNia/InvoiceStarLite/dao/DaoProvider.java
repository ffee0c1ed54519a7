/*
 * Hands out the four DAO objects from their own getInstance methods, passing each the context
 * stored by the most recent DaoProvider.getInstance call.
 */
package com.lordeNia.InvoiceStarLite.dao;

import android.content.Context;

import com.lordeNia.InvoiceStarLite.data.dao.ArticleDao;
import com.lordeNia.InvoiceStarLite.data.dao.CustomerDao;
import com.lordeNia.InvoiceStarLite.data.dao.InvoiceDao;
import com.lordeNia.InvoiceStarLite.data.dao.TaxTypeDao;

public class DaoProvider {
    private static DaoProvider instance;
    public static DaoProvider getInstance(Context asContext){
        if (instance == null)
            instance = new DaoProvider();
        // Overwritten on every call, even when the instance already exists, so the latest caller's
        // context wins.
        appContext = asContext;
        return instance;
    }

    /**
     * Stays null until getInstance has run at least once; the getters pass it on as is.
     */
    private static Context appContext;

    protected DaoProvider(){}

    public CustomerDao getClientDao(){
        return ClientDaoImpl.getInstance(appContext);
    }

    public ArticleDao getProductDao(){
        return ProductDao.getInstance(appContext);
    }

    public InvoiceDao getInvoiceDao(){
        return InvoiceSqliteDao.getInstance(appContext);
    }

    public TaxTypeDao getTaxDao(){
        return TaxTypeSqliteDao.getInstance(appContext);
    }
}
