/*
 * Picks a display name from the configured language: a tag starting with zh gives zhHkName, and en
 * or any other tag gives enName.
 */
package hk.zenrotec.gogodriver.data.delivery

import app.util4.toLocaleTag
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import java.util.Locale

public interface Localizable {
  public val name: String
    get() {
      val application = ZenroTecDriverApplication.instance
      val locale = application.configManager.language.locale.toLocaleTag()
          .lowercase(Locale.ROOT)
      return when {
        locale.startsWith("en") -> enName
        locale.startsWith("zh") -> zhHkName
        else -> enName
      }
    }

  public val enName: String

  public val zhHkName: String
}
