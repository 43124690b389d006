/*
 * Holds SKU details and purchase records keyed by SKU; getPurchasesOfType filters the records by
 * item type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** アイテム在庫情報のコンテナ */
public final class Inventory {
    /** SKUをキーとした詳細情報 */
    Map skuMap = new HashMap();
    /** 購入済み製品情報 item(SKU)→PurchaseRecord */
    public Map purchaseMap = new HashMap();

    Inventory(){}

    /** 指定のタイプのアイテムを在庫から返す */
    final List getPurchasesOfType(String purchaseType){
        List result = new ArrayList();
        for(PurchaseRecord i : (Collection<PurchaseRecord>) purchaseMap.values()){
            // Matching uses equals, so a null purchaseType matches nothing, and the list gathers
            // each record's value field rather than the record itself.
            if(i.itemType.equals(purchaseType)) result.add(i.value);
        }
        return result;
    }
}
