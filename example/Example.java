/*
 * Fills a fake host with cluster and instance properties, the metrics switch, and the thread's
 * tenant, account and trace, then records two metrics and prints each queued topic with its JSON
 * body.
 */
import java.util.Collections;
import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.dms.servicehelper.BizMetricsServiceHelper;
import kd.bos.logging.logback.kafka.KafkaBlockingQueue;
import kd.bos.logging.logback.kafka.KafkaMessage;

// Plays the host, then drains the queue as its Kafka sender would.
public class Example {
	public static void main(String[] args) {
		System.setProperty("clusterName", "demo");
		System.setProperty("instanceId", "node1");
		System.setProperty("bizMetrics.enable", "true");
		// The context is per thread, so it must be filled on the thread that records.
		RequestContext context = RequestContext.get();
		context.setTenantId("t1");
		context.setAccountId("a1");
		context.setTraceId("trace1");
		BizMetricsServiceHelper.record("fi", "bill", "N1", new Date(), Collections.singletonMap("org", "east"), 12.5);
		BizMetricsServiceHelper.bizMetrics("N2", new Date(), null, 3);
		// poll gives null once the queue is empty, which ends the loop.
		for (KafkaMessage message; (message = KafkaBlockingQueue.poll()) != null;) {
			System.out.println(message.getTopic() + " " + message.getMessage());
		}
	}
}
