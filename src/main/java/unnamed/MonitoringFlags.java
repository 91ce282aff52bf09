/*
 * Config flags for monitoring: a double session sample rate defaulting to 0.0003, and four boolean
 * switches for monitoring and its v2 to v4 variants, each defaulting to true.
 */
package unnamed;

public final class MonitoringFlags {
    public static final ConfigFlag sessionSampleRate = ConfigFlag.forDouble("gads:cui_monitoring_session_sample_rate", 0.0003d);
    public static final ConfigFlag monitoringEnabled = ConfigFlag.forBoolean("gads:cui_monitoring_enabled", true);
    public static final ConfigFlag monitoringV2Enabled = ConfigFlag.forBoolean("gads:cui_monitoring_v2_enabled", true);
    public static final ConfigFlag monitoringV3Enabled = ConfigFlag.forBoolean("gads:cui_monitoring_v3_enabled", true);
    public static final ConfigFlag monitoringV4Enabled = ConfigFlag.forBoolean("gads:cui_monitoring_v4_enabled", true);
}
