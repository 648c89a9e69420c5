package fennelor.kidspaint

/**
 * The pay state of a device tag, as GlobalNetworkService.getPaylog answers it (MainRoute's pay checks read it):
 * status "1" when the tag has paid, remark "vip" for a lasting membership, endTime (yyyyMMddHHmmss, colons
 * allowed) when a timed one ends.
 */
class PayConfig {
    class DataEntity(
        val status: String?,
        val remark: String?,
        val endTime: String?
    )
}
