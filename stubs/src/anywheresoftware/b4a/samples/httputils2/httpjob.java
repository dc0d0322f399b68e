// Stand-in for HttpUtils2's HttpJob: one HTTP request, run by httputils2service, whose answer comes back in jobdone.
package anywheresoftware.b4a.samples.httputils2;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public Object _target;
	BA ba;
	request req;
	byte[] response;

	/** The request that _postbytes creates; headers may be set on it until the job is sent. */
	public static class request {
		final String url;
		final byte[] body;
		final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		request(String url, byte[] body) {
			this.url = url;
			this.body = body;
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}

	/** Sends the job on the next turn of the main loop, so that headers set right after this call go with it. */
	public String _postbytes(String link, byte[] data) {
		req = new request(link, data);
		BA.handler.post(new Runnable() {
			public void run() {
				httputils2service._submitjob(httpjob.this);
			}
		});
		return "";
	}

	public request _getrequest() {
		return req;
	}

	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}

	public String _release() {
		response = null;
		return "";
	}
}
