// Stand-in for Yandex's YandexMetrica (com.yandex.metrica): analytics start-up; the stand-in sends nothing.
package com.yandex.metrica;

import android.content.Context;

public class YandexMetrica {

    public static void activate(Context context, String apiKey) {
    }
}
