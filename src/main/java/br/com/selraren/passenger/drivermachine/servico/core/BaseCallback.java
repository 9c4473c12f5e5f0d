package br.com.selraren.passenger.drivermachine.servico.core;

/**
 * Marker for what a service may call back when its reply arrives (see ICallback).
 */
public interface BaseCallback {
}
