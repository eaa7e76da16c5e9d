// Stand-in for the host platform's class: this instance, named by system properties.
package kd.bos.instance;

public class Instance {
	public static String getClusterName() {
		return System.getProperty("clusterName");
	}

	public static String getInstanceId() {
		return System.getProperty("instanceId");
	}
}
