// Stand-in for the host platform's queue to Kafka; poll() stands for the sender that drains it.
package kd.bos.logging.logback.kafka;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class KafkaBlockingQueue {
	private static final BlockingQueue<KafkaMessage> QUEUE = new LinkedBlockingQueue<>();

	public static boolean offer(KafkaMessage message) {
		return QUEUE.offer(message);
	}

	public static KafkaMessage poll() {
		return QUEUE.poll();
	}
}
