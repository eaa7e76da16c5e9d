// Stand-in for the host platform's Kafka message.
package kd.bos.logging.logback.kafka;

public class KafkaMessage {
	private final String topic;
	private final String message;

	public KafkaMessage(String topic, String message) {
		this.topic = topic;
		this.message = message;
	}

	public String getTopic() {
		return topic;
	}

	public String getMessage() {
		return message;
	}
}
