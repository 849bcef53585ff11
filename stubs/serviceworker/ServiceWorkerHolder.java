// Stand-in for an AndroidX WebKit internal (service-worker settings holder); only the members this project calls.
package serviceworker;

public class ServiceWorkerHolder {
    public static final ServiceWorkerHolder INSTANCE = new ServiceWorkerHolder();
    public Object settings;
}
