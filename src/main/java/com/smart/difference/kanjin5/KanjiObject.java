/*
 * Holds seven strings describing one kanji character, each with a plain getter and setter that
 * store and return the given reference.
 */
package com.smart.difference.kanjin5;

public class KanjiObject {
	/**
	 * No constructor assigns these fields, so each getter returns null until its setter has been
	 * called.
	 */
	private String kjChar;
	private String kjHanViet;
	private String kjYNghia;
	private String kjAmHan;
	private String kjExAmHan;
	private String kjAmNhat;
	private String kjExAmNhat;

	public void setKjChar(String kjChar) {
		this.kjChar = kjChar;
	}

	public String getKjchar() {
		return kjChar;
	}

	public void setHanViet(String hanViet) {
		this.kjHanViet = hanViet;
	}

	public String getHanViet() {
		return kjHanViet;
	}

	public void setYNghia(String yNghia) {
		this.kjYNghia = yNghia;
	}

	public String getYNghia() {
		return kjYNghia;
	}

	public void setkjAmHan(String amHan) {
		this.kjAmHan = amHan;
	}

	public String getkjAmHan() {
		return kjAmHan;
	}

	public void setkjExAmHan(String exAmHan) {
		this.kjExAmHan = exAmHan;
	}

	public String getkjExAmHan() {
		return kjExAmHan;
	}

	public void setkjAmNhat(String amNhat) {
		this.kjAmNhat = amNhat;
	}

	public String getkjAmNhat() {
		return kjAmNhat;
	}

	public void setkjExAmNhat(String kjExAmNhat) {
		this.kjExAmNhat = kjExAmNhat;
	}

	public String getkjExAmNhat() {
		return kjExAmNhat;
	}
}
