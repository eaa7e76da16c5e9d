/*
 * Plain mutable bean for one business-metric record: the request's tenant, account and trace, the
 * node's cluster and instance, plus app, form, number, date, labels and a value. It has no logic;
 * each getter and setter stores or returns its field as given, so nothing is checked or defaulted.
 */
package kd.bos.dms.servicehelper;

import java.util.Date;
import java.util.Map;

public class BizLogObject {
	private String tenantid;
	private String accountid;
	private String app;
	private String form;
	private String fnumber;
	private String cluster;
	private String instance;
	private Date bizDate;
	private Map<String, String> labels;
	private String traceid;
	/**
	 * Primitive, so it is 0.0 when unset and never null; the tests expect an int 1 to be written
	 * as 1.0.
	 */
	private double value;

	public String getTenantid() {
		return tenantid;
	}

	public void setTenantid(String tenantid) {
		this.tenantid = tenantid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getFnumber() {
		return fnumber;
	}

	public void setFnumber(String fnumber) {
		this.fnumber = fnumber;
	}

	public String getCluster() {
		return cluster;
	}

	public void setCluster(String cluster) {
		this.cluster = cluster;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public Date getBizDate() {
		return bizDate;
	}

	public void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public Map<String, String> getLabels() {
		return labels;
	}

	/**
	 * Keeps the caller's map itself, so later changes to that map show through.
	 */
	public void setLabels(Map<String, String> labels) {
		this.labels = labels;
	}

	public String getTraceid() {
		return traceid;
	}

	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
