/*
 * Base for map screens with a footer bar. onCreate calls the setContentView() hook, looks up the
 * map fragment and wires the footer buttons, so a subclass layout must contain every id used in
 * inicializarView. The config, messages, history and favourites actions store the target in the
 * shared intent field and run addressRunnable on a new thread. That runnable fills an empty origin
 * address from GPS first, then opens the target and finishes this screen. The main button is
 * debounced and hands off to doMainButtonPressed, which subclasses override along with
 * doCalculadoraPressed.
 */
package br.com.selraren.passenger.drivermachine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.selraren.passenger.drivermachine.mapa.ICallbackAddress;
import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusMainButtonEnum;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.passageiro.ConfiguracaoActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MensagensActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MeusTaxistasFavoritosActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MinhasCorridasActivity;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class FooterControllerActivity extends BaseFragmentActivity implements ViewTreeObserver.OnGlobalLayoutListener {

	private GoogleMap mMap;

	protected SupportMapFragment mapView;

	protected RelativeLayout layNovaMensagem;

	protected ImageView imgConfig;
	protected ImageView imgCalculadora;
	protected ImageView imgMensagem;
	protected ImageView imgTabbar;
	protected ImageView imgMainButton;

	/**
	 * Reloaded from storage on every resume.
	 */
	SolicitacaoSetupObj solObj;

	protected StatusMainButtonEnum statusMainButton;

	private boolean hitted = false;

	private TextView txtMainButton;
	/**
	 * Shared by the do*Pressed methods and addressRunnable; the most recent press decides which
	 * screen opens.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// The order matters: the layout must be set before the map fragment and footer views can
		// be found.
		setContentView();
		setUpMapIfNeeded();
		inicializarView();

	}

	@Override
	protected void onResume() {

		super.onResume();

		solObj = SolicitacaoSetupObj.carregar(this);

		// The map lookup is retried on resume for as long as no map has been delivered.
		setUpMapIfNeeded();

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	/**
	 * Empty hook; subclasses override it to set their layout, which inicializarView then searches.
	 */
	protected void setContentView(){}

	protected void inicializarView(){

		txtMainButton = findViewById(R.id.txtMainButton);

		//
		// Botão de configuracao
		//

		imgConfig = findViewById(R.id.imgConfig);
		imgConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doConfigPressed();
			}
		});

		imgCalculadora = findViewById(R.id.imgCalculadora);
		imgCalculadora.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doCalculadoraPressed();
			}
		});

		imgMainButton = findViewById(R.id.imgMainBotao);
		imgMainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMainButtonPressed();
			}
		});

		imgMensagem = findViewById(R.id.imgMensagem);
		imgMensagem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doConversasPressed();
			}
		});

		imgTabbar = findViewById(R.id.imgTabbar);
		// Registers this activity as a layout listener on the tab bar; onGlobalLayout records only
		// the first layout pass.
		imgTabbar.getViewTreeObserver().addOnGlobalLayoutListener(this);

	}

	/**
	 * The enum supplies the icon, label, text colour resource and ripple background; it must be
	 * called after inicializarView has found the views.
	 */
	protected void setMainButton(StatusMainButtonEnum status) {
		statusMainButton = status;
		imgMainButton.setImageResource(statusMainButton.getDrawable(this));
		txtMainButton.setText(statusMainButton.getText(this));

		int color = statusMainButton.getTextColor(this);
		txtMainButton.setTextColor(ContextCompat.getColor(this, color));
		imgMainButton.setBackgroundResource(statusMainButton.getRippleDrawable(this));
	}

	// Garante o endereco de origem (via GPS se vazio) antes de abrir a tela escolhida
	private final Runnable addressRunnable = new Runnable() {
		@Override
		public void run() {

			EnderecoObj origem = EnderecoObj.getInstanceOrigem();

			// An empty origin makes the navigation wait for the GPS lookup's callback; otherwise
			// the screen opens at once, and in both cases this screen finishes after starting it.
			if (Util.ehVazio(origem.getEndereco())) {

				origem.carregarFromGPS(FooterControllerActivity.this, new ICallbackAddress() {
					@Override
					public void callback(EnderecoObj endNew) {
						FooterControllerActivity.this.startActivity(intent);
						FooterControllerActivity.this.finish();
					}
				});

			} else {

				FooterControllerActivity.this.startActivity(intent);
				FooterControllerActivity.this.finish();

			}
		}

	};

	protected void doCalculadoraPressed() {
		// VAZIA INTENCIONALMENTE!
	}

	/**
	 * CLEAR_TOP reuses the settings screen already in the task, removing the screens above it.
	 */
	protected void doConfigPressed() {
		intent = new Intent(this, ConfiguracaoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		new Thread(addressRunnable).start();
	}

	protected void doHistoricoPressed() {

		intent = new Intent(this, MinhasCorridasActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		new Thread(addressRunnable).start();
	}

	protected void doFavoritosPressed() {

		intent = new Intent(this, MeusTaxistasFavoritosActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		new Thread(addressRunnable).start();
	}

	protected void doConversasPressed() {
		intent = new Intent(this, MensagensActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		new Thread(addressRunnable).start();
	}

	protected void doMainButtonPressed(){
		// VAZIA INTENCIONALMENTE!
	}

	private boolean buttonDelay = false;
	/**
	 * Debounce: a press at 0 ms runs, a press at 500 ms is ignored, and a press after 800 ms runs
	 * again; it relies on the handler created in the base onCreate.
	 */
	private synchronized void onMainButtonPressed() {

		if (buttonDelay) return;
		buttonDelay = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				buttonDelay = false;
			}
		}, 800);
		// The subclass action runs on the click thread right after the flag is set.
		doMainButtonPressed();
	}

	public void onGlobalLayout() {
		if (hitted) {
			return;
		}

		hitted = true;
	}

	private void setUpMapIfNeeded() {
		// A layout without a map fragment skips the lookup; mMap stays null until getMapAsync
		// delivers the map.
		if (mMap == null) {
			mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
			if (mapView != null)
				mapView.getMapAsync(new OnMapReadyCallback() {
					@Override
					public void onMapReady(GoogleMap googleMap) {
						mMap = googleMap;
					}
				});
		}
	}

	/**
	 * Returns null until the map is ready or when the layout has no map fragment.
	 */
	protected GoogleMap getGoogleMapController(){
		return mMap;
	}



}
