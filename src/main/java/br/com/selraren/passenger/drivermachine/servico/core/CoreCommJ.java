/*
 * Runs one HTTP exchange per enviar call. The address is the stored server URL plus the subclass
 * path, and the params are URL-encoded on the caller's thread. A new thread then connects, reads
 * the body as UTF-8 and passes it to prepareToReceive. The outcome is posted to the main looper,
 * where concluir closes any dialog, settles the error text, shows it on an Activity context and
 * calls an ICallback.
 */
package br.com.selraren.passenger.drivermachine.servico.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Base of every server call: a subclass names its path, builds its params (prepareToSend) and
 * parses the reply text (prepareToReceive). enviar() sends off the main thread to the server
 * setting plus the path, as a GET with a query string or a POST of form fields, and calls back on
 * the main thread.
 */
public abstract class CoreCommJ {

	protected Context ctx;
	protected BaseCallback callback;
	private final String url;
	private final boolean get;
	private boolean showProgress = true;
	private boolean showError = true;
	/**
	 * Set only while a dialog opened by enviar is showing; concluir dismisses and clears it.
	 */
	private ProgressDialog progress;

	public CoreCommJ(Context ctx, BaseCallback callback, String url, boolean get) {
		this.ctx = ctx;
		this.callback = callback;
		this.url = url;
		this.get = get;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public void setShowError(boolean showError) {
		this.showError = showError;
	}

	/**
	 * Text of the progress dialog; null keeps the dialog's own.
	 */
	protected String getProgressMessage() {
		return null;
	}

	/**
	 * Params of the request, or null for none.
	 */
	protected abstract Map<String, Object> prepareToSend();

	/**
	 * Parses the reply text; runs off the main thread.
	 */
	protected abstract Serializable prepareToReceive(String json);

	public boolean enviar(DefaultObj objeto) {
		return enviar();
	}

	public boolean enviar() {
		// Address and params are built before the thread starts, so prepareToSend sees the request
		// object the subclass stored just before calling this.
		final String endereco = ConfiguracaoObj.carregar(ctx).getUrlServidor() + url;
		final String params = codificar(prepareToSend());
		// A dialog needs an Activity window, so other contexts skip it even when showProgress is
		// on.
		if (showProgress && ctx instanceof Activity) {
			progress = Util.getProgressDialog(ctx);
			if (getProgressMessage() != null) {
				progress.setMessage(getProgressMessage());
			}
			progress.show();
		}
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			String erro = null;
			Serializable retorno = null;
			try {
				retorno = prepareToReceive(conectar(endereco, params));
				// A parser returning null becomes an error, so the callback never gets a null
				// error together with a null reply.
				if (retorno == null) {
					erro = "Resposta vazia do servidor";
				}
			} catch (Exception e) {
				// Any exception, including a non-2xx status or a parse failure in
				// prepareToReceive, becomes the error text while retorno stays null.
				erro = "Falha na comunicação com o servidor: " + e;
			}
			final String texto = erro;
			final Serializable obj = retorno;
			main.post(() -> concluir(texto, obj));
		}).start();
		// Always true; the result arrives only through the callback.
		return true;
	}

	protected void addParam(Map<String, Object> map, String nome, Object valor) {
		if (valor != null) {
			map.put(nome, valor);
		}
	}

	private void concluir(String erro, Serializable retorno) {
		if (progress != null) {
			try {
				progress.dismiss();
			} catch (Exception e) {
			}
			progress = null;
		}
		// A reply that reports failure with an error list replaces any other error text, one
		// message per line: errors A and B give A, a newline, then B.
		if (retorno instanceof DefaultObj && !((DefaultObj) retorno).isSuccess()
				&& ((DefaultObj) retorno).getErros() != null) {
			erro = String.join("\n", ((DefaultObj) retorno).getErros());
		}
		if (erro != null && showError && ctx instanceof Activity) {
			Util.showMessageAviso(ctx, erro, null);
		}
		// A callback that is only a BaseCallback is never called.
		if (callback instanceof ICallback) {
			((ICallback) callback).callback(erro, retorno);
		}
	}

	private String conectar(String endereco, String params) throws IOException {
		if (get && !params.isEmpty()) {
			// Uses & when the path already has a query: a/b?x=1 with k=v gives a/b?x=1&k=v.
			endereco += (endereco.contains("?") ? "&" : "?") + params;
		}
		HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
		try {
			con.setConnectTimeout(15000);
			con.setReadTimeout(30000);
			if (!get) {
				con.setRequestMethod("POST");
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = con.getOutputStream()) {
					out.write(params.getBytes("UTF-8"));
				}
			}
			// Integer division keeps only the status class: 200 to 299 give 2, and 404 gives 4 and
			// is thrown.
			if (con.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + con.getResponseCode());
			}
			ByteArrayOutputStream texto = new ByteArrayOutputStream();
			try (InputStream in = con.getInputStream()) {
				byte[] buf = new byte[4096];
				// read returns -1 at end of stream, which ends the loop.
				for (int n; (n = in.read(buf)) > 0; ) {
					texto.write(buf, 0, n);
				}
			}
			return texto.toString("UTF-8");
		} finally {
			con.disconnect();
		}
	}

	private static String codificar(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, Object> p : params.entrySet()) {
				try {
					// Values pass through String.valueOf, so a null would be sent as the text
					// null; addParam keeps nulls out of the map.
					sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(p.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
				} catch (java.io.UnsupportedEncodingException e) {
					// Java requires UTF-8 support, so this branch only satisfies the checked
					// exception.
					throw new IllegalStateException(e);
				}
			}
		}
		return sb.toString();
	}
}
