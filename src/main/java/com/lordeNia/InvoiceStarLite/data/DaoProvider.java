package com.lordeNia.InvoiceStarLite.data;

import android.content.Context;

import com.lordeNia.InvoiceStarLite.data.dao.ArticleDao;
import com.lordeNia.InvoiceStarLite.data.dao.CustomerDao;
import com.lordeNia.InvoiceStarLite.data.dao.InvoiceDao;
import com.lordeNia.InvoiceStarLite.data.dao.TaxTypeDao;
import com.lordeNia.InvoiceStarLite.data.sqlite.ClientDaoImpl;
import com.lordeNia.InvoiceStarLite.data.sqlite.InvoiceSqliteDao;
import com.lordeNia.InvoiceStarLite.data.sqlite.ProductDao;
import com.lordeNia.InvoiceStarLite.data.sqlite.TaxTypeSqliteDao;

/**
 * Singleton that hands out the DAO singletons, passing them the most recently supplied context.
 */
public class DaoProvider {
    private static DaoProvider instance;
    public static DaoProvider getInstance(Context asContext){
        if (instance == null)
            instance = new DaoProvider();
        // Overwritten on every call, not only the first, so later DAO lookups use whichever
        // context was passed last.
        appContext = asContext;
        return instance;
    }

    private static Context appContext;

    /**
     * Protected so instances come only from getInstance or a subclass.
     */
    protected DaoProvider(){}

    public CustomerDao getClientDao(){
        return ClientDaoImpl.getInstance(appContext);
    }

    public ArticleDao getProductDao(){
        return ProductDao.getInstance(appContext);
    }

    public TaxTypeDao getInvoiceDao(){
        return TaxTypeSqliteDao.getInstance(appContext);
    }

    public InvoiceDao getTaxDao(){
        return InvoiceSqliteDao.getInstance(appContext);
    }
}
