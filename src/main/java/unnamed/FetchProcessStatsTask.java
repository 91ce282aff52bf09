/*
 * Reflectively calls a resolved static method that returns an int array, and copies its first
 * three entries into a stats message while holding a lock on the shared builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class FetchProcessStatsTask extends ReflectiveTask {
    public FetchProcessStatsTask(ReflectionBridge bridge, StatsBuilder config, int eventCode) {
        // Both lookup strings go to the bridge unchanged for method resolution, and the event type
        // for timing reports is fixed at 5.
        super(bridge, "9Ibp0iX8frxcDol5LCDOary7OEblvzOEr0WtPn69zRxHnh2qqHn8v0kanoAZtnND", "icMPVRSwwkFtg/gN8jyyZIgb97e6lwUYeoVJ3fCNB6a=", config, eventCode, 5);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder firstBuilder = this.config;
        firstBuilder.ensureMutable();
        // Both readings are reset to -1 first, so if the reflective call throws they hold -1
        // rather than values from an earlier run.
        StatsMessage.setFirstReading((StatsMessage) firstBuilder.message, -1);
        MessageBuilder secondBuilder = this.config;
        secondBuilder.ensureMutable();
        StatsMessage.setSecondReading((StatsMessage) secondBuilder.message, -1);
        int[] values = (int[]) this.method.invoke(null, this.loader.invokeArgument);
        synchronized (this.config) {
            MessageBuilder thirdBuilder = this.config;
            long first = (long) values[0];
            thirdBuilder.ensureMutable();
            StatsMessage.setFirstReading((StatsMessage) thirdBuilder.message, first);
            MessageBuilder fourthBuilder = this.config;
            long second = (long) values[1];
            fourthBuilder.ensureMutable();
            StatsMessage.setSecondReading((StatsMessage) fourthBuilder.message, second);
            int extra = values[2];
            // Integer.MIN_VALUE marks a missing extra reading; in that case the message keeps
            // whatever extra value it already had.
            if (extra != Integer.MIN_VALUE) {
                MessageBuilder fifthBuilder = this.config;
                fifthBuilder.ensureMutable();
                StatsMessage.setExtraReading((StatsMessage) fifthBuilder.message, extra);
            }
        }
    }
}
