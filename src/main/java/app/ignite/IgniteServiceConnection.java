/*
 * Gives callers a connection object that can be built and handed around but never binds, connects,
 * stores credentials or reaches a service API. Only the constructor does any work, passing the
 * host and the credentials requester to IgniteConnectionBase. None of the overrides read or change
 * that state, so the order of calls makes no difference.
 */
package app.ignite;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;
import com.fyber.inneractive.sdk.ignite.h_2;

/**
 * Connection whose operations do nothing and whose queries report false or null.
 */
public final class IgniteServiceConnection extends IgniteConnectionBase {
	/**
	 * Both arguments go straight to the base constructor, and nothing here checks them for null.
	 */
	public IgniteServiceConnection(IgniteHost host, h_2 credentialsRequester) {
		super(host, credentialsRequester);
	}

	@Override
	public final void attachBinder(ComponentName name, IBinder service) {
	}

	@Override
	public final void bindService() {
	}

	@Override
	public final boolean areCredentialsValid() {
		return false;
	}

	@Override
	public final void disconnect() {
	}

	@Override
	public final boolean isInitialized() {
		return false;
	}

	@Override
	public final Context getContext() {
		// Any caller that uses the returned context must check for null first.
		return null;
	}

	@Override
	public final void onCredentialsRequestFailed(String errorString) {
	}

	@Override
	public final void requestCredentials(String packageName) {
	}

	@Override
	public final void onCredentialsRequestSuccess(String credentials, String packageName) {
	}

	@Override
	public final void storeCredentials(String credentials) {
	}

	@Override
	public final boolean isConnected() {
		return false;
	}

	@Override
	public final void reportError(String msg) {
	}

	@Override
	public final IIgniteServiceAPI getServiceApi() {
		// Any caller that calls into the returned API without a null check fails with a
		// NullPointerException.
		return null;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public final boolean isServiceAvailable() {
		return false;
	}
}
