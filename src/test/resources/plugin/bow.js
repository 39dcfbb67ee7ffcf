function getResult(active, passive, player) {
    if (active.stack.item == "stick") return "stick";
    return active.stack.item == "knife" && passive.stack.item == "log" ? {result: {item: "bow", count: 1}} : null;
}

function mapItemValues(values) {
    java.lang.System.setProperty("mapped", "bow");
}
