package br.com.dorbetra.flutter_screen_wake;

public final class R {
  private R() {}
}
