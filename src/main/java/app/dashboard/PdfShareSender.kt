/*
 * Decodes a Base64 PDF and writes it to a file in the app's external pictures directory, named
 * from the fragment's statement type and month key. It then opens a share chooser for that file
 * through a FileProvider URI. Nothing happens while the fragment has no context.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment
import java.io.File
import java.io.FileOutputStream

internal class PdfShareSender(
    private val fragment: DashboardBreakdownFragment,
    private val base64Pdf: String?
) {
    suspend fun execute() {
        fragment.context?.let { ctx: Context ->
            val pdfFile = File(
                ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "${fragment.statementType}${fragment.monthKey}.pdf",
            )
            // A null base64Pdf throws here, before any file is touched; sharing the same statement
            // again overwrites the earlier file.
            val decoded = Base64.decode(base64Pdf!!, Base64.DEFAULT)
            val fos = FileOutputStream(pdfFile.getPath())
            // Closing in finally releases the stream even when the write fails.
            try {
                fos.write(decoded)
                fos.flush()
            } finally {
                fos.close()
            }

            // The authority must be the package name plus ".file.provider", or getUriForFile
            // cannot resolve the file.
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        ctx,
                        "${ctx.packageName}.file.provider",
                        pdfFile,
                    )
                )
            }
            val chooser = Intent.createChooser(intent, null)
            fragment.startActivity(chooser)
        }
    }

    // BreakdownResultCallback launches the share as `PdfShareSender(fragment, pdf)()`.
    suspend operator fun invoke() = execute()
}
