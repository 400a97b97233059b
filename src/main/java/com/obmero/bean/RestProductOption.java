package com.obmero.bean;

/**
 * Plain holder for one product option. Setters store values as given, so any range or consistency
 * rule belongs to the caller.
 */
public class RestProductOption {

	/**
	 * Boxed, so it stays null until set. Unboxing an unset value to boolean throws
	 * NullPointerException.
	 */
	private Boolean is_select;
	
	private String optionStandard;
	
	/**
	 * Prices are kept as text, so this class does no arithmetic or comparison on them and callers
	 * must parse them.
	 */
	private String optionFresherPrice;
	
	private String optionPickupPrice;
	
	/**
	 * Primitive ints default to 0, so an unset id, status, inventory or limit reads the same as an
	 * explicit 0.
	 */
	private int optionId;
	
	private String optionTitle;
	
	private String optionMarkedPrice;
	
	private String optionSellPrice;
	
	private int optionStatus;
	
	private int optionInventory;
	
	/**
	 * Nothing here keeps the minimum at or below the maximum.
	 */
	private int optionMinLimit;
	
	private int optionMaxLimit;
	
	private String optionCommissionPrice;

	/**
	 * Bean introspection takes the property name from this accessor, so renaming it changes the
	 * exposed name "is_select".
	 */
	public Boolean getIs_select() {
		return is_select;
	}

	public void setIs_select(Boolean is_select) {
		this.is_select = is_select;
	}

	/**
	 * @return the optionStandard
	 */
	public String getOptionStandard() {
		return optionStandard;
	}

	/**
	 * @param optionStandard the optionStandard to set
	 */
	public void setOptionStandard(String optionStandard) {
		this.optionStandard = optionStandard;
	}

	/**
	 * @return the optionFresherPrice
	 */
	public String getOptionFresherPrice() {
		return optionFresherPrice;
	}

	/**
	 * @param optionFresherPrice the optionFresherPrice to set
	 */
	public void setOptionFresherPrice(String optionFresherPrice) {
		this.optionFresherPrice = optionFresherPrice;
	}

	/**
	 * @return the optionPickupPrice
	 */
	public String getOptionPickupPrice() {
		return optionPickupPrice;
	}

	/**
	 * @param optionPickupPrice the optionPickupPrice to set
	 */
	public void setOptionPickupPrice(String optionPickupPrice) {
		this.optionPickupPrice = optionPickupPrice;
	}

	/**
	 * @return the optionId
	 */
	public int getOptionId() {
		return optionId;
	}

	/**
	 * @param optionId the optionId to set
	 */
	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}

	/**
	 * @return the optionTitle
	 */
	public String getOptionTitle() {
		return optionTitle;
	}

	/**
	 * @param optionTitle the optionTitle to set
	 */
	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}

	/**
	 * @return the optionMarkedPrice
	 */
	public String getOptionMarkedPrice() {
		return optionMarkedPrice;
	}

	/**
	 * @param optionMarkedPrice the optionMarkedPrice to set
	 */
	public void setOptionMarkedPrice(String optionMarkedPrice) {
		this.optionMarkedPrice = optionMarkedPrice;
	}

	/**
	 * @return the optionSellPrice
	 */
	public String getOptionSellPrice() {
		return optionSellPrice;
	}

	/**
	 * @param optionSellPrice the optionSellPrice to set
	 */
	public void setOptionSellPrice(String optionSellPrice) {
		this.optionSellPrice = optionSellPrice;
	}

	/**
	 * @return the optionStatus
	 */
	public int getOptionStatus() {
		return optionStatus;
	}

	/**
	 * @param optionStatus the optionStatus to set
	 */
	public void setOptionStatus(int optionStatus) {
		this.optionStatus = optionStatus;
	}

	/**
	 * @return the optionInventory
	 */
	public int getOptionInventory() {
		return optionInventory;
	}

	/**
	 * @param optionInventory the optionInventory to set
	 */
	public void setOptionInventory(int optionInventory) {
		this.optionInventory = optionInventory;
	}

	/**
	 * @return the optionMinLimit
	 */
	public int getOptionMinLimit() {
		return optionMinLimit;
	}

	/**
	 * @param optionMinLimit the optionMinLimit to set
	 */
	public void setOptionMinLimit(int optionMinLimit) {
		this.optionMinLimit = optionMinLimit;
	}

	/**
	 * @return the optionMaxLimit
	 */
	public int getOptionMaxLimit() {
		return optionMaxLimit;
	}

	/**
	 * @param optionMaxLimit the optionMaxLimit to set
	 */
	public void setOptionMaxLimit(int optionMaxLimit) {
		this.optionMaxLimit = optionMaxLimit;
	}

	/**
	 * Commission price as text, null until set.
	 */
	public String getOptionCommissionPrice() {
		return optionCommissionPrice;
	}

	public void setOptionCommissionPrice(String optionCommissionPrice) {
		this.optionCommissionPrice = optionCommissionPrice;
	}


}
