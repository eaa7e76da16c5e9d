/*
 * Builds business log records from the current request context and this server instance,
 * serializes them to JSON with fastjson, and queues them as Kafka messages on topics named after
 * the cluster. Both publishing methods first call isEnable and do nothing when it returns false.
 * record sends the record to the bizlog topic only. bizMetrics sends the same JSON to both the
 * bizmetrics and bizlog topics.
 */
package kd.bos.dms.servicehelper;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.logging.logback.kafka.KafkaBlockingQueue;
import kd.bos.logging.logback.kafka.KafkaMessage;

public class BizMetricsServiceHelper {
	protected final static Log logger = LogFactory.getLog(BizMetricsServiceHelper.class);
	public static final String TRACEID = "traceid";
	public static final String ACTION = "action";
	public static final String LEVEL = "level";
	public static final String STATUS = "status";
	public static final String INSTANCE = "instanceid";
	public static final String APP = "app";
	public static final String FORM = "form";
	public static final String BIZDATE = "bizDate";
	public static final String NUMBER = "number";
	public static final String LABELS = "labels";
	public static final String VALUE = "value";
	/**
	 * Topic names are built once, when the class loads, by adding a suffix to the cluster name.
	 */
	private static final String TOPIC_BIZLOG = Instance.getClusterName() + "-bizlog";
	private static final String TOPIC_BIZMETRICS = Instance.getClusterName() + "-bizmetrics";
	private static final String KEY_ENABLE = "bizMetrics.enable";

	/**
	 * @Title: record
	 * @Description: 日志，发送到bizlog主题
	 * @param app 元素所在的服务
	 * @param form 元数据标识
	 * @param number 业务单据编码
	 * @param bizDate 业务时间
	 * @param labels label标签
	 * @param value 值
	 */
	public static void record(String app, String form, String number, Date bizDate, Map<String, String> labels,
			double value) {
		if (!isEnable()) {
			return;
		}
		BizLogObject bizLog = new BizLogObject();
		RequestContext requestContext =  RequestContext.get();
		bizLog.setTenantid(requestContext.getTenantId());
		bizLog.setAccountid(requestContext.getAccountId());
		bizLog.setApp(app);
		bizLog.setForm(form);
		bizLog.setFnumber(number);
		bizLog.setCluster(Instance.getClusterName());
		bizLog.setInstance(Instance.getInstanceId());
		bizLog.setBizDate(bizDate);
		bizLog.setLabels(labels);
		bizLog.setTraceid(requestContext.getTraceId());
		bizLog.setValue(value);
		// Labels and bizDate are serialized as passed, and the message is only queued here.
		KafkaBlockingQueue.offer(new KafkaMessage(TOPIC_BIZLOG, JSONObject.toJSONString(bizLog)));
	}

	/**
	 * @Title: bizMetrics
	 * @Description: 业务指标，同时发送到bizmetrics与bizlog主题
	 * @param number 业务单据编码
	 * @param bizDate 业务时间
	 * @param labels label标签
	 * @param value 值
	 */
	public static void bizMetrics(String number, Date bizDate, Map<String, String> labels, double value) {
		if (!isEnable()) {
			return;
		}
		// Unlike record, app and form are never set on this record.
		BizLogObject bizLog = new BizLogObject();
		RequestContext requestContext = RequestContext.get();
		bizLog.setTenantid(requestContext.getTenantId());
		bizLog.setAccountid(requestContext.getAccountId());
		bizLog.setFnumber(number);
		bizLog.setCluster(Instance.getClusterName());
		bizLog.setInstance(Instance.getInstanceId());
		bizLog.setBizDate(bizDate);
		bizLog.setLabels(labels);
		bizLog.setTraceid(requestContext.getTraceId());
		bizLog.setValue(value);
		// The record is serialized once so that both topics receive the same JSON string.
		String jsonString = JSONObject.toJSONString(bizLog);
		KafkaBlockingQueue.offer(new KafkaMessage(TOPIC_BIZMETRICS, jsonString));
		KafkaBlockingQueue.offer(new KafkaMessage(TOPIC_BIZLOG, jsonString));
	}

	public static boolean isEnable() {
		// 租户级KEY，未配置时取全局KEY
		String key = RequestContext.get().getTenantId() +"_"+ KEY_ENABLE;
		// For tenant t1 the key is t1_bizMetrics.enable; when that property is unset, the global
		// bizMetrics.enable is read instead, and if both are unset the value is null.
		String bizMetrics = System.getProperty(key, System.getProperty(KEY_ENABLE));
		// The match is case-sensitive, so "TRUE" or null turns sending off.
		return Boolean.TRUE.toString().equals(bizMetrics);
	}
}
