package fennelor.kidspaint;

/**
 * The pay status that MainRoute reads from the pay log: status "1" with remark "vip", or an endTime
 * (yyyyMMddHHmmss, colons allowed) not yet passed, means member.
 */
public class PayConfig {

    public static class DataEntity {
        private String status;
        private String remark;
        private String endTime;

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
