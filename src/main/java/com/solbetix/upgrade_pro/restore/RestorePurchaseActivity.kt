/*
 * Screen that runs a purchase restore when the button is pressed and shows each RestorePurchase
 * event as a log line in a RecyclerView. onCreate creates the RestorePurchase and attaches a
 * listener that appends one entry per event to the adapter. It also wires the button to clear the
 * log and call restore().
 */
package com.solbetix.upgrade_pro.restore

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.solbetix.upgrade_pro.R

class RestorePurchaseActivity : AppCompatActivity() {
    /**
     * Opens this screen with an explicit Intent from the given context.
     */
    companion object{
        fun start(context: Context) =
                context.startActivity(Intent(context, RestorePurchaseActivity::class.java))
    }

    /**
     * Created in onCreate, once the activity is attached as a Context and before the restore
     * button can be clicked.
     */
    private lateinit var restorePurchase: RestorePurchase
    private val adapter = RestorePurchaseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restore_purchase)
        restorePurchase = RestorePurchase(this)
        restorePurchase
                .apply {
                    // Each entry's second argument marks success. Progress and connection steps
                    // pass true, errors and disconnects pass false, and the status entry passes
                    // the purchase result itself.
                    eventsListener = object: RestorePurchase.Events{
                        override fun clientConnected() {
                            adapter.append(RestorePurchaseLogEntry("Connected successfully to Google Play", true))
                        }

                        override fun connectingToClient() {
                            adapter.append(RestorePurchaseLogEntry("Connecting to Google Play...", true))
                        }

                        override fun checkingPurchaseHistory() {
                            adapter.append(RestorePurchaseLogEntry("Checking purchase history...", true))
                        }

                        override fun disconnectedFromGooglePlay() {
                            adapter.append(RestorePurchaseLogEntry("You are disconnected from Google Play", false))
                        }

                        override fun purchaseStatusFound(purchased: Boolean) {
                            val status = if(purchased) "PURCHASED" else "NOT PURCHASED"
                            adapter.append(RestorePurchaseLogEntry("Current purchase status: $status", purchased))
                        }

                        override fun historyAcquired(purchaseList: Int) {
                            // Only the number of history records is logged, not their contents.
                            adapter.append(RestorePurchaseLogEntry("History purchases found. Found $purchaseList items in it.", true))
                        }

                        override fun historyCheckingError(responseCode: Int) {
                            adapter.append(RestorePurchaseLogEntry("There was an error in checking the history. Error: $responseCode", false))
                        }

                        override fun couldNotConnectGooglePlay(responseCode: Int) {
                            adapter.append(RestorePurchaseLogEntry("There was an error in connecting to Google Play. Error: $responseCode", false))
                        }
                    }
                }

        findViewById<RecyclerView>(R.id.logRecyclerView)
                .adapter = adapter
        findViewById<MaterialButton>(R.id.restoreButton)
                .setOnClickListener {
                    // Clears the previous run's log so the list shows only the current attempt;
                    // the DiffUtil setter animates the removal.
                    adapter.listItems = emptyList()
                    // Each press calls restore() again, and if the client is still ready, it
                    // checks without reconnecting.
                    restorePurchase.restore()
                }
    }
}
