/*
 * Holds the device id and serial number parsed from a configuration reply; sn stays null when the
 * reply carried none.
 */
package com.xm.sdk.bean;

public class DevAPInfo {
	private String did;
	private String sn;

	public String getDid() {
		return did;
	}

	public String getSn() {
		return sn;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	@Override
	public String toString() {
		return "DevAPInfo{" + "did='" + did + '\'' + ", sn='" + sn + '\'' + '}';
	}
}
