// Stand-in for HttpUtils2's HttpUtils2Service: runs each job's request off the main thread and raises jobdone(job) on it.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class httputils2service {
	public static void _submitjob(final httpjob job) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(job.req.url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					for (Map.Entry<String, String> header : job.req.headers.entrySet())
						connection.setRequestProperty(header.getKey(), header.getValue());
					try (OutputStream out = connection.getOutputStream()) {
						out.write(job.req.body);
					}
					int code = connection.getResponseCode();
					job._success = code / 100 == 2;
					InputStream in = job._success ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					if (in != null) {
						in.transferTo(body);
						in.close();
					}
					job.response = body.toByteArray();
				} catch (Exception e) {
					job._success = false;
					BA.LogInfo("jobdone error: " + e);
				}
				// The _target is not used: jobdone is looked up in the BA the job was initialized
				// with, where HttpUtils2 calls JobDone in the target module.
				job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", false, new Object[] {job});
			}
		}).start();
	}
}
