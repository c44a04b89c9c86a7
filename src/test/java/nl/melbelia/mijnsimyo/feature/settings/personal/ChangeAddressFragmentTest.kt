/*
 * Tests the change-address screen against the stub server's address lookup. The first test follows
 * a zip code and house number to a found address and checks what the server saved. The second
 * checks that incomplete or malformed input triggers no lookup, that an unknown combination falls
 * back to a typed street and city, and that a PO box street is refused. Both tests finish by
 * waiting for the fragment to leave, then read settings/address back from the server.
 */
package nl.melbelia.mijnsimyo.feature.settings.personal

import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.serverGet
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.type
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeAddressFragmentTest : AppTestSupport() {

    /**
     * Short form for the screen's CustomEditTextView inputs.
     */
    private fun View.input(id: Int) = findViewById<CustomEditTextView>(id)

    @Test
    fun addressFoundByZipCodeIsSaved() {
        val tab = signInToTabs("0612345678", "Welkom123")
        val screen = tab.show(ChangeAddressFragment(), ChangeAddressFragment.BACK_STACK_ID)
        val view = screen.requireView()
        // the zip code takes no more than 7 characters
        type(view.input(R.id.zip_input), "3511 ABC")
        assertEquals("3511 AB", view.input(R.id.zip_input).text.toString())
        // Lower case and a space are accepted; the detail text and the saved value show the code
        // as 3511AB, upper case without the space.
        type(view.input(R.id.zip_input), "3511 ab")
        type(view.input(R.id.house_number_input), "7")
        // An enabled confirm button is taken as the sign that the lookup has answered.
        waitUntil { view.findViewById<View>(R.id.button_confirm).isEnabled }
        assertEquals("Oudegracht 7\n3511AB Utrecht", view.findViewById<android.widget.TextView>(R.id.address_detail).text.toString())
        view.findViewById<View>(R.id.button_confirm).performClick()

        waitUntil { screen.isRemoving || !screen.isAdded }
        val saved = serverGet("settings/address", "0612345678", "Welkom123")
        assertEquals("3511AB", saved.get("zipCode").asString)
        assertEquals("7", saved.get("houseNumber").asString)
        assertEquals("Oudegracht", saved.get("street").asString)
        assertEquals("Utrecht", saved.get("city").asString)
    }

    @Test
    fun zipCodeAndHouseNumberAreCheckedBeforeTheLookup() {
        val tab = signInToTabs("0612345678", "Welkom123")
        val screen = tab.show(ChangeAddressFragment(), ChangeAddressFragment.BACK_STACK_ID)
        val view = screen.requireView()
        val lookup = view.findViewById<View>(R.id.address_lookup_container)
        val manual = view.findViewById<View>(R.id.address_manually_container)
        val confirm = view.findViewById<View>(R.id.button_confirm)

        // A zip code needs four digits and two letters, a house number no leading zero: no lookup yet
        type(view.input(R.id.zip_input), "3511A")
        type(view.input(R.id.house_number_input), "7")
        type(view.input(R.id.house_number_input), "07")
        type(view.input(R.id.zip_input), "3511AB")
        waitUntil { true }
        // Neither container is shown and confirm stays off, so no address was looked up.
        assertFalse(lookup.isShown || manual.isShown || confirm.isEnabled)
        // with a valid house number an address is found
        type(view.input(R.id.house_number_input), "7")
        waitUntil { lookup.isShown && confirm.isEnabled }

        // A combination the server doesn't know asks for street and city, which may not be a PO box
        type(view.input(R.id.zip_input), "1000AA")
        type(view.input(R.id.house_number_input), "1")
        waitUntil { manual.isShown && !lookup.isShown }
        type(view.input(R.id.street_input), "Postbus")
        type(view.input(R.id.city_input), "Amsterdam")
        // Postbus in the street field sets this error text and keeps confirm disabled.
        assertEquals(tab.getString(R.string.input_street_error_no_postbox), view.input(R.id.street_input).errorText)
        assertFalse(confirm.isEnabled)
        type(view.input(R.id.street_input), "Kalverstraat")
        assertTrue(confirm.isEnabled)
        // the typed street and city are saved, not those of the earlier lookup
        confirm.performClick()
        waitUntil { screen.isRemoving || !screen.isAdded }
        val saved = serverGet("settings/address", "0612345678", "Welkom123")
        assertEquals("Kalverstraat", saved.get("street").asString)
        assertEquals("Amsterdam", saved.get("city").asString)
    }
}
