/*
 * Checks, by reading the Kafka queue back in order, what the helper emits: topics built from the
 * cluster name, a JSON body with keys in alphabetical order and null fields left out, the
 * two-topic send of bizMetrics, and the tenant switch.
 */
package kd.bos.dms.servicehelper;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.logging.logback.kafka.KafkaBlockingQueue;
import kd.bos.logging.logback.kafka.KafkaMessage;

import org.junit.Before;
import org.junit.Test;

public class BizMetricsServiceHelperTest {
	/**
	 * System properties, the thread's context and the static queue outlive a test, so each is
	 * reset here, including the tenant switch that the last test sets.
	 */
	@Before
	public void host() {
		System.setProperty("clusterName", "c1");
		System.setProperty("instanceId", "i1");
		RequestContext.get().setTenantId("t1");
		RequestContext.get().setAccountId("a1");
		RequestContext.get().setTraceId("tr1");
		System.setProperty("bizMetrics.enable", "true");
		System.clearProperty("t1_bizMetrics.enable");
		while (KafkaBlockingQueue.poll() != null) {
		}
	}

	@Test
	public void recordQueuesOneMessageOnBizlog() {
		BizMetricsServiceHelper.record("fi", "bill", "N1", new Date(5), Collections.singletonMap("k", "v"), 2.5);
		KafkaMessage message = KafkaBlockingQueue.poll();
		assertEquals("c1-bizlog", message.getTopic());
		// The Date of 5 ms is expected as the plain number 5.
		assertEquals("{\"accountid\":\"a1\",\"app\":\"fi\",\"bizDate\":5,\"cluster\":\"c1\",\"fnumber\":\"N1\",\"form\":\"bill\","
				+ "\"instance\":\"i1\",\"labels\":{\"k\":\"v\"},\"tenantid\":\"t1\",\"traceid\":\"tr1\",\"value\":2.5}",
				message.getMessage());
		assertNull(KafkaBlockingQueue.poll());
	}

	@Test
	public void bizMetricsQueuesSameJsonOnBothTopics() {
		BizMetricsServiceHelper.bizMetrics("N2", null, null, 1);
		KafkaMessage metrics = KafkaBlockingQueue.poll();
		// The metrics topic is expected before the bizlog one.
		KafkaMessage log = KafkaBlockingQueue.poll();
		assertEquals("c1-bizmetrics", metrics.getTopic());
		assertEquals("c1-bizlog", log.getTopic());
		assertEquals("{\"accountid\":\"a1\",\"cluster\":\"c1\",\"fnumber\":\"N2\",\"instance\":\"i1\",\"tenantid\":\"t1\","
				+ "\"traceid\":\"tr1\",\"value\":1.0}", log.getMessage());
		assertEquals(log.getMessage(), metrics.getMessage());
	}

	@Test
	public void tenantSwitchWinsAndIsCaseSensitive() {
		// Uppercase TRUE at tenant level must suppress both calls despite the global true.
		System.setProperty("t1_bizMetrics.enable", "TRUE");
		BizMetricsServiceHelper.record("fi", "bill", "N3", null, null, 1);
		BizMetricsServiceHelper.bizMetrics("N3", null, null, 1);
		assertNull(KafkaBlockingQueue.poll());
	}
}
