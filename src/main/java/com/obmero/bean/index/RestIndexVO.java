/*
 * Gathers what one index screen returns into a single object: a news item, several picture lists,
 * several product lists, topics and categories. It only stores references through setters and
 * hands them back through getters, with no copying, checks or defaults. RestTopicVO and
 * RestIndexShowCategoryVO sit in this same package, so they need no import.
 */
package com.obmero.bean.index;

import com.obmero.bean.RestCategoryProductsVO;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestNewsVO;

import java.util.List;

public class RestIndexVO {
	
	/**
	 * None of these fields is initialized, so each getter returns null until its setter runs, and
	 * callers reading an unset list must check for null before iterating.
	 */
	private RestNewsVO indexNews;
	
	/**
	 * lifePics, indexFocusPics and acts share the RestIndexFocusPic type, so every entry carries
	 * the same url, jumpMode and redirect fields.
	 */
	private List<RestIndexFocusPic> lifePics;
	
	/**
	 * newProducts, productRanks, specialProducts and freshProducts are four independent lists of
	 * the same RestListProductVO type, and nothing here links or deduplicates them.
	 */
	private List<RestListProductVO> newProducts;
	
	private List<RestListProductVO> productRanks;
	
	private List<RestCategoryProductsVO> bottomCategories;
	
	private List<RestTopicVO> topics;
	
	private List<RestListProductVO> specialProducts;
	
	private List<RestListProductVO> freshProducts;
	
	private List<RestIndexFocusPic> indexFocusPics;
	
	private List<RestIndexShowCategoryVO> showCategories;
	
	private List<RestIndexFocusPic> acts;
	
	public void setActs(List<RestIndexFocusPic> acts){
		this.acts = acts;
	}
	public List<RestIndexFocusPic> getActs(){
		return this.acts;
	}
	public RestNewsVO getIndexNews() {
		return indexNews;
	}
	public void setIndexNews(RestNewsVO indexNews) {
		this.indexNews = indexNews;
	}
	public List<RestIndexFocusPic> getLifePics() {
		return lifePics;
	}
	public void setLifePics(List<RestIndexFocusPic> lifePics) {
		this.lifePics = lifePics;
	}
	public List<RestListProductVO> getProductRanks() {
		return productRanks;
	}
	public void setProductRanks(List<RestListProductVO> productRanks) {
		this.productRanks = productRanks;
	}
	public List<RestCategoryProductsVO> getBottomCategories() {
		return bottomCategories;
	}
	public void setBottomCategories(List<RestCategoryProductsVO> bottomCategories) {
		this.bottomCategories = bottomCategories;
	}
	public List<RestTopicVO> getTopics() {
		return topics;
	}
	public void setTopics(List<RestTopicVO> topics) {
		this.topics = topics;
	}
	public void setSpecialProducts(List<RestListProductVO> specialProducts){
		this.specialProducts = specialProducts;
	}
	public List<RestListProductVO> getSpecialProducts(){
		return this.specialProducts;
	}
	public List<RestListProductVO> getFreshProducts() {
		return freshProducts;
	}
	public void setFreshProducts(List<RestListProductVO> freshProducts) {
		this.freshProducts = freshProducts;
	}
	public List<RestIndexFocusPic> getIndexFocusPics(){
		return this.indexFocusPics;
	}
	public void setIndexFocusPics(List<RestIndexFocusPic> indexFocusPics){
		this.indexFocusPics = indexFocusPics;
	}
	public List<RestIndexShowCategoryVO> getShowCategories(){
		return this.showCategories;
	}
	public void setShowCategories(List<RestIndexShowCategoryVO> showCategories){
		this.showCategories = showCategories;
	}
	public List<RestListProductVO> getNewProducts(){
		return this.newProducts;
	}
	public void setNewProducts(List<RestListProductVO> newProducts){
		this.newProducts = newProducts;
	}
}
