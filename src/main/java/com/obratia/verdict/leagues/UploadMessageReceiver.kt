/*
 * Exposes a mutable, nullable callback that is handed an array of URIs.
 */
package com.obratia.verdict.leagues

import android.net.Uri
import android.webkit.ValueCallback

interface UploadMessageReceiver {
    var messageReceiver: ValueCallback<Array<Uri>>?
}
