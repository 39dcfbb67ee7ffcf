function canAccess(player) {
    return player.entity.name != "bob";
}
