// Stand-in for the host platform's logger; the helper never calls it.
package kd.bos.logging;

public interface Log {
}
