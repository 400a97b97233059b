/*
 * Carries a score summary as plain data: an invite code, two totals, a valid score, and two lists.
 * One list holds ways to earn score (the nested RestGetScore) and the other holds RestScoreRecord
 * entries. Nothing here computes or checks the values. Callers fill the object through setters, or
 * by adding to the lists the getters return, and read it back through the getters.
 */
package com.obmero.bean;

import java.util.ArrayList;
import java.util.List;

public class RestScoreIndex {
	
	private String inviteCode;
	
	
	/**
	 * Kept as a string, so it stays null until set, while totalScore is an int that reads 0 when
	 * unset.
	 */
	private String totalAmount;
	
	private int totalScore;
	
	private String validScore;
	
	/**
	 * Starts as an empty list, so getRestGetScores returns a non-null list that callers can add to
	 * in place, unless a setter replaces it with null.
	 */
	List<RestGetScore> restGetScores = new ArrayList<RestScoreIndex.RestGetScore>();
	
	private List<RestScoreRecord> restScoreRecords = new ArrayList<RestScoreRecord>();

	/**
	 * @return the inviteCode
	 */
	public String getInviteCode() {
		return inviteCode;
	}

	/**
	 * @param inviteCode the inviteCode to set
	 */
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	/**
	 * @return the totalAmount
	 */
	public String getTotalAmount() {
		return totalAmount;
	}

	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * @return the totalScore
	 */
	public int getTotalScore() {
		return totalScore;
	}

	/**
	 * @param totalScore the totalScore to set
	 */
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * @return the validScore
	 */
	public String getValidScore() {
		return validScore;
	}

	/**
	 * @param validScore the validScore to set
	 */
	public void setValidScore(String validScore) {
		this.validScore = validScore;
	}
	
	
	

	/**
	 * @return the restGetScores
	 */
	public List<RestGetScore> getRestGetScores() {
		return restGetScores;
	}

	/**
	 * @param restGetScores the restGetScores to set
	 */
	public void setRestGetScores(List<RestGetScore> restGetScores) {
		// Stores the given reference as is, so later changes the caller makes to that list show up
		// here, and passing null makes the getter return null.
		this.restGetScores = restGetScores;
	}

	/**
	 * @return the restScoreRecords
	 */
	public List<RestScoreRecord> getRestScoreRecords() {
		return restScoreRecords;
	}

	/**
	 * @param restScoreRecords the restScoreRecords to set
	 */
	public void setRestScoreRecords(List<RestScoreRecord> restScoreRecords) {
		this.restScoreRecords = restScoreRecords;
	}




	/**
	 * Static, so an instance needs no enclosing RestScoreIndex and is built as new
	 * RestScoreIndex.RestGetScore(...).
	 */
	public static class RestGetScore {
		
		private String picUrl;
		
		private String source;
		
		private String sourceDetail;
		
		private String buttonText;
		
		private int buttonType;
		
		/**
		 * The only constructor, so every instance must be given all five values at creation; there
		 * is no no-argument form.
		 */
		public RestGetScore(String picUrl, String source, String sourceDetail, String buttonText, int buttonType) {
			this.picUrl = picUrl;
			this.source = source;
			this.sourceDetail = sourceDetail;
			this.buttonText = buttonText;
			this.buttonType = buttonType;
		}

		public int getButtonType() {
			return buttonType;
		}

		public void setButtonType(int buttonType) {
			this.buttonType = buttonType;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getSourceDetail() {
			return sourceDetail;
		}

		public void setSourceDetail(String sourceDetail) {
			this.sourceDetail = sourceDetail;
		}

		public String getButtonText() {
			return buttonText;
		}

		public void setButtonText(String buttonText) {
			this.buttonText = buttonText;
		}
		
		
	}
	
	
	
}
