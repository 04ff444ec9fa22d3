package com.pririnia.stubserver

/** Test code only: marks a paid feature (phonecall, labrx, imagerx, messagerx, covidcredential, ...) paid or unpaid in the server replacement's store. */
fun StubServer.setPaid(feature: String, paid: Boolean) {
    synchronized(store) {
        if (paid) store.paid.add(feature.lowercase()) else store.paid.remove(feature.lowercase())
    }
}

/**
 * Test code only: publishes another Android build than the seed's, as every answer then reports it: and_ver (newest build),
 * and_force_ver (oldest build still allowed), and_upgrade_status (0 optional, 1 forced, 2 super forced).
 */
fun StubServer.setAndroidRelease(andVer: Int, andForceVer: Int, andUpgradeStatus: Int) {
    synchronized(store) {
        store.app.addProperty("and_ver", andVer)
        store.app.addProperty("and_force_ver", andForceVer)
        store.app.addProperty("and_upgrade_status", andUpgradeStatus)
    }
}

/** Test code only: the calls that the server replacement holds as made by [userId] (id, call_action, dest_ref, dial_vclid, ...), as copies. */
fun StubServer.callsMadeBy(userId: Long): List<com.google.gson.JsonObject> =
    synchronized(store) { store.coll("calls").filter { Store.lng(it, "user_id") == userId }.map { it.deepCopy() } }

/** Test code only: the account of [email] must set a new password at its next log-in, as after a forgotten password. */
fun StubServer.requirePasswordChange(email: String) {
    synchronized(store) { store.userByEmailOrHandle(email).addProperty("must_change_password", true) }
}
