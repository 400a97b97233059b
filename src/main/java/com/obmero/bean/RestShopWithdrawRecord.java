package com.obmero.bean;

/**
 * Every field, including amount, time and status, is stored as text. Nothing here parses or checks
 * the format, so sorting by time or summing amounts needs parsing by the caller.
 */
public class RestShopWithdrawRecord {
	
	private String withdrawAmount;
	
	private String withdrawTime;
	
	private String withdrawBankCard;
	
	private String withdrawStatus;

	/**
	 * @return the withdrawAmount
	 */
	public String getWithdrawAmount() {
		return withdrawAmount;
	}

	/**
	 * @param withdrawAmount the withdrawAmount to set
	 */
	public void setWithdrawAmount(String withdrawAmount) {
		this.withdrawAmount = withdrawAmount;
	}

	/**
	 * @return the withdrawTime
	 */
	public String getWithdrawTime() {
		return withdrawTime;
	}

	/**
	 * @param withdrawTime the withdrawTime to set
	 */
	public void setWithdrawTime(String withdrawTime) {
		this.withdrawTime = withdrawTime;
	}

	/**
	 * @return the withdrawBankCard
	 */
	public String getWithdrawBankCard() {
		return withdrawBankCard;
	}

	/**
	 * @param withdrawBankCard the withdrawBankCard to set
	 */
	public void setWithdrawBankCard(String withdrawBankCard) {
		this.withdrawBankCard = withdrawBankCard;
	}

	/**
	 * @return the withdrawStatus
	 */
	public String getWithdrawStatus() {
		return withdrawStatus;
	}

	/**
	 * @param withdrawStatus the withdrawStatus to set
	 */
	public void setWithdrawStatus(String withdrawStatus) {
		this.withdrawStatus = withdrawStatus;
	}
	
	

}
