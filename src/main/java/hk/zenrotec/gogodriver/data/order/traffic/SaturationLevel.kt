/*
 * Three traffic saturation grades, declared in order from light to heavy.
 */
package hk.zenrotec.gogodriver.data.order.traffic

enum class SaturationLevel(){
    LIGHT,
    NORMAL,
    HEAVY

}
