// Stand-in for the messaging library's pending service intent; only the members this project calls.
package support;

import android.content.Intent;

public class ServiceIntentRequest {
    public Intent intent;
    public P2.j completion;
}
