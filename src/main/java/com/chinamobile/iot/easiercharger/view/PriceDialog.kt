/*
 * Builds and shows a tiered charging-price breakdown from trade card records. showLadder must run
 * before the dialog is first shown, because it sums per-tier minutes across the cards and calls
 * buildDetails, which fills the five lateinit strings that bindViews reads during onCreate. Tiers
 * are positions in comma-separated strings, so index i of the power, price, original-minute and
 * ladder-minute lists all describe the same tier. Cards that are not power-charging add only to a
 * flat minute total, which is shown as a closing note.
 */
package com.chinamobile.iot.easiercharger.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.chinamobile.iot.easiercharger.R
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail

class PriceDialog(ctx: Context) : Dialog(ctx, R.style.CustomDialog) {

    /**
     * These five are set only by buildDetails, so showing the dialog before a non-empty showLadder
     * throws when bindViews reads them.
     */
    private lateinit var ladderPower: String
    private lateinit var ladderPrice: String
    private lateinit var ladderChargeLen: String
    private lateinit var ladderCostLen: String
    private lateinit var costDetail: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_station_price)
        bindViews()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.back).setOnClickListener { dismiss() }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val powerView = findViewById<TextView>(R.id.power)
        val priceView = findViewById<TextView>(R.id.price)
        val chargeView = findViewById<TextView>(R.id.charge_len)
        val costLenView = findViewById<TextView>(R.id.cost_len)
        val costDetailView = findViewById<TextView>(R.id.cost_detail)

        powerView.text = ladderPower
        priceView.text = ladderPrice
        chargeView.text = ladderChargeLen
        costLenView.text = ladderCostLen
        costDetailView.text = costDetail
    }

    fun showLadder(listCard: List<ResponseTradeOutDetail.card>, price: String) {
        // An empty list returns before any text is built and leaves every field unset.
        if (listCard.isEmpty()) return
        val powerStr = listCard[0].ladderPower
        // The tier count comes from the first card's ladderPower alone; for example,
        // "0,7000,14000" gives 3 tiers and three zeroed sums.
        val tiers = powerStr.split(",").size
        val originalSums = (0 until tiers).map { 0 }.toMutableList()
        val ladderSums = (0 until tiers).map { 0 }.toMutableList()
        var noLadderMinutes = 0

        // Sum the per-tier minutes of power-charging cards; other cards only add to the total without tiers
        for (card in listCard) {
            if (card.isPowerCharging) {
                val original = card.originalLadderTime.split(",")
                val ladder = card.ladderTime.split(",")
                // Each card's original and ladder minutes are added to the running sums by
                // position; toInt throws on any blank or non-numeric token.
                for (i in original.indices) {
                    originalSums[i] += original[i].toInt()
                    ladderSums[i] += ladder[i].toInt()
                }
            } else {
                for (t in card.ladderTime.split(",")) {
                    noLadderMinutes += t.toInt()
                }
            }
        }

        val originalCsv = StringBuilder()
        val ladderCsv = StringBuilder()
        // Each sum gets a trailing comma, so sums of 30, 10 and 0 become "30,10,0,"; formatLines
        // drops the empty last token this leaves.
        for (i in originalSums.indices) {
            originalCsv.append(originalSums[i]).append(",")
            ladderCsv.append(ladderSums[i]).append(",")
        }

        // A zero total gives null, so buildDetails adds no note.
        val noLadderStr: String? = if (noLadderMinutes != 0) "未按阶梯功率抵扣时长为：%d分钟".format(noLadderMinutes) else null
        buildDetails(powerStr, price, originalCsv.toString(), ladderCsv.toString(), noLadderStr)
    }

    /**
     * Produces one line per non-empty token with the unit appended; "1.2,1.8" with 元/小时 gives two
     * lines.
     */
    private fun formatLines(text: String, unit: String): String {
        val lines = StringBuilder()
        for (p in text.split(",")) {
            if (p.isNotEmpty()) {
                lines.append(p + unit).append("\n")
            }
        }
        return lines.toString()
    }

    private fun buildDetails(power: String, price: String, original: String, ladder: String, extra: String?) {
        ladderPrice = formatLines(price, "元/小时")
        ladderChargeLen = formatLines(original, "分钟")
        ladderCostLen = formatLines(ladder, "分钟")

        // The trailing comma in original and ladder yields one extra empty token, which the loop
        // never reaches because it runs over the power tokens.
        val originalTokens = original.split(",")
        val priceTokens = price.split(",")
        val ladderTokens = ladder.split(",")

        val ranges = StringBuilder()
        val details = StringBuilder()
        val powerTokens = power.split(",")

        // Builds one range line per tier, running from that tier's power to the next one's, with
        // the last tier ending at 最大功率; "0,7000" gives "0-7000W" and "7000-最大功率".
        for (i in powerTokens.indices) {
            // Marks where this tier's range text begins so that substring can take only this
            // tier's range for its detail line.
            val rangeStart = ranges.length
            ranges.append(powerTokens[i] + "-")
            if (i == powerTokens.size - 1) {
                ranges.append("最大功率")
            } else {
                ranges.append(powerTokens[i + 1]).append("W")
            }
            // Explain how the minutes of each used tier were converted by the price ratio to the first tier
            if (originalTokens[i] != "0") {
                if (details.isEmpty()) {
                    details.append(context.getString(
                        R.string.cost_format1,
                        originalTokens[i],
                        ranges.substring(rangeStart),
                        originalTokens[i] + "*(" + priceTokens[i] + "/" + priceTokens[0] + ")=" + ladderTokens[i] + "分钟"
                    ))
                } else {
                    details.append(context.getString(
                        R.string.cost_format2,
                        originalTokens[i],
                        ranges.substring(rangeStart),
                        originalTokens[i] + "*(" + priceTokens[i] + "/" + priceTokens[0] + ")=" + ladderTokens[i] + "分钟"
                    ))
                }
                details.append("\n\n")
            }
            // The newline is appended only after the detail step, so the substring used there
            // contains no line break.
            ranges.append("\n")
        }

        // The note for cards outside the tier scheme comes after all the tier details.
        if (extra != null) {
            details.append(extra)
        }

        // ladderPower ends up holding the formatted range lines, not the raw power values.
        ladderPower = ranges.toString()
        costDetail = details.toString()
    }
}
