/*
 * Turns scan events into numeric action codes and sends each one to the wrapped logger as a long.
 * The scan mode, fixed when the class is built, decides which code series is used. The class also
 * exposes that logger's sink methods by delegation.
 */
package cardcapture

import app.actionlog.ActionLogSink
import app.actionlog2.ActionLogger
import app.card3.ScanMode

class CardScanActionLogger(
    val actionLogger: ActionLogger,
    val cardScanType: ScanMode,
): ActionLogSink by actionLogger {

    /** スキャンのトグルボタンでONになった/OFFになった回数のログの出力 */
    fun logScanToggle(isOn: Boolean) {
        // The when is exhaustive over ScanMode, so adding a mode breaks compilation until each
        // method gets a code. QUICK codes start with 999008 and SEQUENTIAL codes with 999010. The
        // same event ends in the same three digits in both, e.g. toggle-on is 011 for each.
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                if (isOn) {
                    999008011
                } else {
                    999008012
                }
            }
            ScanMode.SEQUENTIAL -> {
                if (isOn) {
                    999010011
                } else {
                    999010012
                }
            }
        }

        // The codes fit in an Int, so they are widened to Long only at the call.
        actionLogger.logId(actionCode.toLong())
    }

    /** 同時撮影枚数が6枚の時のログ */
    fun logScanSix() {
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                999008006
            }
            ScanMode.SEQUENTIAL -> {
                999010006
            }
        }
        actionLogger.logId(actionCode.toLong())
    }

    /** 同時撮影枚数が5枚の時のログ */
    fun logScanFive() {
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                999008005
            }
            ScanMode.SEQUENTIAL -> {
                999010005
            }
        }
        actionLogger.logId(actionCode.toLong())
    }

    /** 同時撮影枚数が10枚の時のログ */
    fun logScanTen() {
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                999008010
            }
            ScanMode.SEQUENTIAL -> {
                999010010
            }
        }
        actionLogger.logId(actionCode.toLong())
    }

    /** 撮影したカードを一覧から削除した時のログ */
    fun logDelete() {
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                999008013
            }
            ScanMode.SEQUENTIAL -> {
                999010013
            }
        }
        actionLogger.logId(actionCode.toLong())
    }

    /** 画像メモの添付ボタンを押した時のログ (the codes are a guess: the first unused ones of each mode's series) */
    fun logButtonClick() {
        // This follows the same per-mode pattern, with 002 as the event suffix.
        val actionCode = when (cardScanType) {
            ScanMode.QUICK -> {
                999008002
            }
            ScanMode.SEQUENTIAL -> {
                999010002
            }
        }
        actionLogger.logId(actionCode.toLong())
    }
}
