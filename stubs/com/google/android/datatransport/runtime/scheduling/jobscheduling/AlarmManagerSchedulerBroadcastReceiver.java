// Stand-in for a class of the transport-scheduling library (datatransport); only the members this project calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
