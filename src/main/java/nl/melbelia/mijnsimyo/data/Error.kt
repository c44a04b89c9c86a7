package nl.melbelia.mijnsimyo.data

/**
 * An error that carries the title and body of the message shown to the user; the body is also the
 * throwable's message.
 */
class Error(val title: String, val body: String) : Throwable(body)
