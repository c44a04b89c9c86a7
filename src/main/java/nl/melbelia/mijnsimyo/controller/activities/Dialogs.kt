/*
 * Declares a single method, showDialog, which takes no arguments and returns nothing; each
 * implementer decides what it shows.
 */
package nl.melbelia.mijnsimyo.controller.activities

interface Dialogs {

    fun showDialog()
}
