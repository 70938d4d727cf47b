/*
 * Reads a comma-separated log and tallies a 2x2 confusion matrix of 0/1 labels, taking field 8 as
 * the prediction and field 15 as the ground truth. The printed table treats 0 as stay and 1 as
 * move. It then prints accuracy, precision, recall and F1 for each class.
 */
package app.whoo.sdk

import java.io.File

fun main() {
    // The path is relative, so the program must run with the project root as its working
    // directory.
    val file = File("src/main/java/app/whoo/sdk/pixel9_musashiurawa_koshigaya")

    var classLabel00 = 0
    var classLabel01 = 0
    var classLabel10 = 0
    var classLabel11 = 0

    // Holds the last ground-truth label seen; lines without field 15 reuse it.
    var before: Int? = null

    file.forEachLine { line ->
        val predictLabel = line.split(",")[8].toInt()
        // Only a missing field is caught, so a non-numeric field 15 still throws. Short lines that
        // come before any labelled line are skipped.
        val groundTruthLabel = try {
            val label = line.split(",")[15].toInt()
            before = label
            label
        } catch (e: IndexOutOfBoundsException) {
            // beforeがnullなら処理しない
            before ?: return@forEachLine
        }

        // Labels other than 0 or 1 match no branch and are left out of every count.
        if (groundTruthLabel == 0 && predictLabel == 0) {
            classLabel00 += 1
        }
        if (groundTruthLabel == 1 && predictLabel == 1) {
            classLabel11 += 1
        }
        if (groundTruthLabel == 0 && predictLabel == 1) {
            classLabel01 += 1
        }
        if (groundTruthLabel == 1 && predictLabel == 0) {
            classLabel10 += 1
        }
    }

    println("+-----------+-----------+-----------+")
    println("|           | exp:stay  | exp:move  |")
    println("+-----------+-----------+-----------+")
    println("| act:stay  |   $classLabel00     |    $classLabel10    |")
    println("+-----------+-----------+-----------+")
    println("| act:move  |   $classLabel01      |    $classLabel11    |")
    println("+-----------+-----------+-----------+")

    // For example, 40 stay-stay, 50 move-move and 10 mismatches give 90/100 = 0.9, the same value
    // as moveAccuracy.
    val stayAccuracy = (classLabel00+classLabel11).toDouble() / (classLabel00 + classLabel01 + classLabel10 + classLabel11)
    // A class with no predictions makes this 0.0/0, which is NaN.
    val stayPrecision = classLabel00.toDouble() / (classLabel00 + classLabel10)
    val stayRecall = classLabel00.toDouble() / (classLabel00 + classLabel01)
    // Computes 2TP/(2TP+FP+FN). For example, 40, 10 and 5 give 80/95 ≈ 0.8421.
    val stayF1 = (1 + 1) * classLabel00.toDouble() / (2 * classLabel00 + classLabel01 + classLabel10)


    val moveAccuracy = (classLabel00+classLabel11).toDouble() / (classLabel00 + classLabel01 + classLabel10 + classLabel11)
    // Label 1 is the positive class here, so the two off-diagonal counts swap roles.
    val movePrecision = classLabel11.toDouble() / (classLabel11 + classLabel01)
    val moveRecall = classLabel11.toDouble() / (classLabel11 + classLabel10)
    val moveF1 = (1 + 1) * classLabel11.toDouble() / (2 * classLabel11 + classLabel10 + classLabel01)

    println("+-------------------+------------+")
    println("| Stay              | 値         |")
    println("+-------------------+------------+")
    println("| Accuracy          | %.4f".format(stayAccuracy)    + "     |")
    println("| Precision         | %.4f".format(stayPrecision)   + "     |")
    println("| Recall            | %.4f".format(stayRecall)      + "     |")
    println("| F1 Score          | %.4f".format(stayF1)          + "     |")
    println("+-------------------+------------+")
    println("+-------------------+------------+")
    println("| Move              | 値         |")
    println("+-------------------+------------+")
    println("| Accuracy          | %.4f".format(moveAccuracy)    + "     |")
    println("| Precision         | %.4f".format(movePrecision)   + "     |")
    println("| Recall            | %.4f".format(moveRecall)      + "     |")
    println("| F1 Score          | %.4f".format(moveF1)          + "     |")
    println("+-------------------+------------+")
}
