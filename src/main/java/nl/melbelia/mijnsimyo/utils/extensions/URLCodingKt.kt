/*
 * Form-style URL encoding and decoding with UTF-8, in which URLEncoder turns spaces into '+'.
 */
package nl.melbelia.mijnsimyo.utils.extensions

import java.net.URLDecoder
import java.net.URLEncoder

fun String.urlEncode() : String {
    return URLEncoder.encode(this, "UTF-8")
}

fun String.urlDecode() : String {
    return URLDecoder.decode(this, "UTF-8")
}
