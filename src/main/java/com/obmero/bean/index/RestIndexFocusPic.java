/*
 * Holds one clickable picture entry: an image url, an id, a jumpMode, a productId, and three
 * separate redirect URL fields. Each accessor only reads or writes its own field, and nothing here
 * picks among the redirects or checks jumpMode against productId.
 */
package com.obmero.bean.index;

public class RestIndexFocusPic {
	
	
	
	/**
	 * All numeric fields are Integer wrappers, so an unset value is null, and unboxing it into an
	 * int throws NullPointerException.
	 */
	private Integer jumpMode;
	
	private Integer productId;
	
	private String url;
	
	private Integer id;
	
	private String redirectUrlXcx;
	
	private String redirectUrlAndroid;
	
	private String redirectUrlIos;
	
	public String getRedirectUrlXcx() {
		return redirectUrlXcx;
	}
	public void setRedirectUrlXcx(String redirectUrlXcx) {
		this.redirectUrlXcx = redirectUrlXcx;
	}
	public String getRedirectUrlAndroid() {
		return redirectUrlAndroid;
	}
	public void setRedirectUrlAndroid(String redirectUrlAndroid) {
		this.redirectUrlAndroid = redirectUrlAndroid;
	}
	public String getRedirectUrlIos() {
		return redirectUrlIos;
	}
	public void setRedirectUrlIos(String redirectUrlIos) {
		this.redirectUrlIos = redirectUrlIos;
	}
	public void setUrl(String url){
		this.url = url;
	}
	public String getUrl(){
		return this.url;
	}
	public void setId(Integer id){
		this.id = id;
	}
	public void setJumpMode(Integer jumpMode){
		this.jumpMode = jumpMode;
	}
	public void setProductId(Integer productId){
		this.productId = productId;
	}
	public Integer getId(){
		return this.id;
	}
	public Integer getJumpMode(){
		return this.jumpMode;
	}
	public Integer getProductId(){
		return this.productId;
	}

	
}
