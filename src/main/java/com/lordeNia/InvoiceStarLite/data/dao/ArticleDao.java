/*
 * Declares the persistence operations for articles, which can be looked up by id or by numeric
 * code.
 */
package com.lordeNia.InvoiceStarLite.data.dao;

import com.lordeNia.InvoiceStarLite.model.Article;

import java.util.List;

public interface ArticleDao {
	Article getByCode(long code);

	List getAll();

	void delete(int id);

	void insert(Article article);

	int count();

	void update(Article article) throws IllegalAccessException;

	Article getById(int key);
}
