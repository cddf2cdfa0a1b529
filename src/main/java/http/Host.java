package http;

/**
 * A host a route leads to or through: name (compared without regard to case) and port.
 */
public final class Host {
    private final String hostName;
    private final int port;

    public Host(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Host)) return false;
        Host other = (Host) o;
        return port == other.port && hostName.equalsIgnoreCase(other.hostName);
    }

    @Override
    public int hashCode() {
        return hostName.toLowerCase(java.util.Locale.ROOT).hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return hostName + ":" + port;
    }
}
